/*
 * Presenter for BuyCouponsView with no members beyond those inherited from BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.BuyCouponsView;
import com.torverio.common.mvp.BasePresenter;

public class BuyCouponsPresenter extends BasePresenter<BuyCouponsView> {
}
