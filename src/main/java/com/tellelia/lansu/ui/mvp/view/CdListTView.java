/*
 * List view with callbacks for set, delete, share and status changes, each addressed by an id, an
 * adapter position or a file URL, with the status change arriving as a ModifyAttributes.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.ModifyAttributes;
import com.torverio.common.mvp.RLRVView;

public interface CdListTView extends RLRVView {
    void SetSuccess(String id);
    void deleteSuccess(int position);
    void setPosition(String fileUrl);
    void setShareSuccess(int position, String shareId, boolean cancle);
    void setTurnOnStatus(ModifyAttributes info);
}
