/*
 * Presenter for the video-playback view that adds nothing beyond BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.VideoPlayView;
import com.torverio.common.mvp.BasePresenter;

public class VideoPlayPresenter extends BasePresenter<VideoPlayView> {
}
