package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.RLRVView;

/**
 * Same callback as ActivityCollectionView. Both take the raw RES and the cancelled activity's id.
 */
public interface CollectionsView extends RLRVView {
    void cancelCollection(RES res, String activityId);
}
