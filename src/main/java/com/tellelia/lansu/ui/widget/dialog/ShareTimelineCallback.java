/*
 * Passes the bitmaps loaded by OneKeyDialogLeaflet.loadImage to its shareToTimeline, after
 * clearing the PAGE_STATISTICS flag.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.graphics.Bitmap;

import com.tellelia.lansu.ui.activity.MainActivity;

import java.util.List;

class ShareTimelineCallback implements OneKeyDialogLeaflet.OnLoadImageEndCallback {
        final OneKeyDialogLeaflet leaflet;

        ShareTimelineCallback(OneKeyDialogLeaflet oneKeyDialogLeaflet) {
                leaflet = oneKeyDialogLeaflet;
        }

        @Override
        public void onEnd(List<Bitmap> bitmapList) {
                // Without a MainActivity instance, the bitmaps are dropped and nothing is shared.
                if (MainActivity.instance != null) {
                        if (MainActivity.instance.PAGE_STATISTICS) {
                                MainActivity.instance.PAGE_STATISTICS = false;
                        }
                        leaflet.shareToTimeline(bitmapList);
                }
        }
}
