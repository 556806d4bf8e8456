/*
 * Receives an ActivityDetail through setActivity and the raw RES of a collect request through
 * collected.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.mvp.model.ActivityDetail;
import com.torverio.common.mvp.BaseView;

public interface ScenicSpotView extends BaseView {
    void setActivity(ActivityDetail detail);

    void collected(RES res);
}
