/*
 * Receives the raw RES result of a code request through one callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.BaseView;

public interface RegisterAccountView extends BaseView {

    public void getCode(RES res);
}
