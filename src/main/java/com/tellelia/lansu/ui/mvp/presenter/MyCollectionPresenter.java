/*
 * Declares no requests; binds MyCollectionView to its inherited BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.MyCollectionView;
import com.torverio.common.mvp.BasePresenter;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {
}
