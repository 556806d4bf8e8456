/*
 * MVP view contract that declares no members of its own and inherits everything from BaseView.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface WebviewView extends BaseView {


}
