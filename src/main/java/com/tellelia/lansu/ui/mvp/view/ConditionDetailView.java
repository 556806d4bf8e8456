/*
 * List view for a single condition whose callbacks deliver comment results, the condition's own
 * data, a comment for a given list position, a result string, and bare success, error and deletion
 * signals.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionComment;
import com.torverio.common.mvp.RLRVView;

public interface ConditionDetailView extends RLRVView {

    void Success(ConditionComment model);

    void SetSuccess(ConditionComment model);

    void seAddFriend(String res);

    void setError();

    void setDelSuccess();

    void ConditionDataInfo(Condition conditionDat);


    void setItemView(ConditionComment info, int position);

    void setSuess();
}
