/*
 * Declares two parameterless success callbacks, one for each account binding outcome.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface BindAccountView extends BaseView {

    void bindQqOk();

    void bindWxOk();
}
