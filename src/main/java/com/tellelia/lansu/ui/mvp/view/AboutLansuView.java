/*
 * Declares no methods of its own, so implementers need only the base view contract.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface AboutLansuView extends BaseView {
}
