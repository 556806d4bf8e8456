/*
 * List view that receives a list of NotesTipBean entries, plus delete and share results addressed
 * by list position and a callback taking a share id.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.NotesTipBean;
import com.torverio.common.mvp.RLRVView;

import java.util.ArrayList;

public interface DynamicShowView extends RLRVView {

    void getNotesTip(ArrayList<NotesTipBean> notesTipBeans);

    void deleteSuccess(int position);

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setPosition(String shareId);
}
