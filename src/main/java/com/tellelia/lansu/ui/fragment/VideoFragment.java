/*
 * Shows a refreshable video list drawn by NewTrainVideoAdapter, which also receives the presenter.
 * Playback is paused whenever the page stops being visible in its pager or the fragment is paused.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.NewTrainVideoAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.VideoPresenter;
import com.tellelia.lansu.ui.mvp.view.VideoView;
import com.torverio.common.ui.BaseAdapter;

public class VideoFragment extends RVFragment<VideoPresenter> implements VideoView {

    private static VideoFragment fragment;
    private String params = new String();

    /**
     * Returns one shared instance, created on the first call.
     */
    public static VideoFragment newInstance() {
        if (fragment == null) {
            fragment = new VideoFragment();
        }
        return fragment;
    }

    /**
     * A pager calls this with false when the user swipes to another page. Pausing here stops a
     * video that would otherwise keep playing off-screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JzvdStd.goOnPlayOnPause();
        }
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        presenter.requestFirstRefresh();
    }

    @Override
    public void initListeners() {

    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new NewTrainVideoAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(int position, Object o, View childView) {

    }

    @Override
    public void setSuccess() {
    }

    /**
     * Also pauses playback when the hosting screen goes to the background, a case that
     * setUserVisibleHint does not cover.
     */
    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }
}
