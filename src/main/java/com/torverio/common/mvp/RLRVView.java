package com.torverio.common.mvp;

import com.torverio.common.ui.BaseAdapter;

/**
 * View of a refreshable list screen, driven by an RLRVPresenter.
 */
public interface RLRVView extends BaseView {

    /**
     * The screen's request parameters; each presenter knows their type (a String or a String[]).
     */
    <T> T getParams_2();

    /**
     * Creates the list's adapter. The presenter asks once and keeps it.
     */
    BaseAdapter getAdapter();

    /**
     * Shows or hides the pull-refresh spinner.
     */
    void refreshing(boolean refreshing);
}
