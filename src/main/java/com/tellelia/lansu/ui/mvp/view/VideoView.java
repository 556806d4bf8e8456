/*
 * MVP view contract that adds one callback, setSuccess, to what RLRVView declares.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.RLRVView;

public interface VideoView extends RLRVView {

    void setSuccess();
}
