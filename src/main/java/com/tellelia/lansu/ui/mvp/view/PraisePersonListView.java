/*
 * Declares no methods of its own and relies entirely on the inherited list view contract.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.RLRVView;

public interface PraisePersonListView extends RLRVView {
}
