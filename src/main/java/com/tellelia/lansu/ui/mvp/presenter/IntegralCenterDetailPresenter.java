/*
 * Binds the integral center detail view to the base presenter, with no requests of its own.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.IntegralCenterDetailView;
import com.torverio.common.mvp.BasePresenter;

public class IntegralCenterDetailPresenter extends BasePresenter<IntegralCenterDetailView> {
}
