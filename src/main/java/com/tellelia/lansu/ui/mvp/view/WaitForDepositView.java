/*
 * MVP view contract that declares no members of its own and inherits everything from RLRVView.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.RLRVView;

public interface WaitForDepositView extends RLRVView {


}
