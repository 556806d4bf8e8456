/*
 * Declares plain success and error signals, a callback taking the raw RES that wraps an ArrayList
 * of UploadImage after an upload, and a callback taking a Condition together with an int type.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.torverio.common.mvp.BaseView;

import java.util.ArrayList;

public interface ReleaseDynamicView extends BaseView {

    void Success();

    void setError();

    void arrUploaded(RES<ArrayList<UploadImage>> res);

    void setSuccess(Condition model, int type);
}
