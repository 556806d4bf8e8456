package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.RLRVView;

/**
 * List screen contract. It adds one callback to RLRVView.
 */
public interface ActivityCollectionView extends RLRVView {

    /**
     * Same signature as CollectionsView.cancelCollection. It receives the raw RES, not a parsed
     * model, and the id of the activity whose collection was cancelled.
     */
    void cancelCollection(RES res, String activityId);
}
