/*
 * Receives the raw RES result of a user info update through one callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.BaseView;

public interface EditInfoView extends BaseView {
    public void updateUserInfo(RES res);
}
