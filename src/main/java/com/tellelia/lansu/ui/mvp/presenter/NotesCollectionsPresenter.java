/*
 * Pages through a twitter list selected by the inherited listid. After each page it reports the
 * last item's twitter_id to the view through setPosition.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.view.NotesCollectionsView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

import java.util.ArrayList;

public class NotesCollectionsPresenter extends RLRVPresenter<NotesCollectionsView> {
    @Override
    public void getData() {
        // The fixed arguments are "1" and "", and the list is requested by listid rather than by
        // the page counter.
        requestPageListIdData(NetEngine.getService().getTeitterLists(listid, "1", ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList<Condition> res1 = (ArrayList<Condition>) res.getData();
                String id = "";
                // A null or empty page gives "" as the id. With items whose ids are 7, 8 and 9,
                // the view receives "9".
                if (res1 != null && res1.size() > 0) {
                    id = res1.get(res1.size() - 1).twitter_id;
                }
                view.setPosition(id);
                return false;
            }
        });
    }
}
