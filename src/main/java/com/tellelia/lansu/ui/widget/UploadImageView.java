/*
 * MVP view callback that receives an upload result as a RES wrapping a list of UploadImage.
 */
package com.tellelia.lansu.ui.widget;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.torverio.common.mvp.BaseView;

import java.util.ArrayList;

public interface UploadImageView extends BaseView {
        void arrUploaded(RES<ArrayList<UploadImage>> res);
}
