/*
 * Presenter for the traveller-info view that adds nothing beyond BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.TravellerInfoView;
import com.torverio.common.mvp.BasePresenter;

public class TravellerInfoPresenter extends BasePresenter<TravellerInfoView> {
}
