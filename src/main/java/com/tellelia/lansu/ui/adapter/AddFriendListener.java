/*
 * Handles the server reply to a follow request for one Condition: it shows the reply message as a
 * toast and, on status 1, sets is_friend to 1 on the item and the adapter, then sends "1" through
 * the adapter's handler.
 */
package com.tellelia.lansu.ui.adapter;

import com.tellelia.lansu.ui.mvp.model.Condition;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.Toasts;

class AddFriendListener implements OnAcceptResListener {//关注的监听
    final TaConditionAdapter outer;
    final Condition item;

    AddFriendListener(TaConditionAdapter taConditionAdapter, Condition condition) {
        this.outer=taConditionAdapter;
        this.item=condition;
    }

    @Override
    public boolean onResAccept(Res res) {
        Toasts.toast(outer.getContext(),res.getMsg());

        if (res.getStatus()==1){

            item.is_friend=1;
            outer.isFriend=1;

                outer.sendMessage("1");
        }
        return false;
    }
}
