/*
 * List view with delete and share callbacks addressed by list position, plus a callback that takes
 * a share id.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.RLRVView;

public interface NotesCollectionsView extends RLRVView {
    void deleteSuccess(int position);

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setPosition(String shareId);
}
