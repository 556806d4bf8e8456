/*
 * List view with delete and share callbacks addressed by list position, a set result by id, and
 * bare error and success signals.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.RLRVView;

public interface SearchSixView extends RLRVView {
    void deleteSuccess(int position);

    void setError();

    void SetSuccess(String id);

    void setSuess();

    void setShareSuccess(int position, String shareId, boolean cancle);
}
