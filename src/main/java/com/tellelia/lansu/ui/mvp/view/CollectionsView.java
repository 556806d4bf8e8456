package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.RLRVView;

/**
 * Same callback as ActivityCollectionView. Both take the raw RES.
 */
public interface CollectionsView extends RLRVView {
    void cancelCollection(RES res);
}
