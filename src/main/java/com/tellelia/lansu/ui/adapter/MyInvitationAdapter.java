package com.tellelia.lansu.ui.adapter;

import android.content.Context;

/**
 * Invited users (我的邀请 / 好友邀请): MyTeamBean rows with nickname, mobile, points and avatar.
 */
public class MyInvitationAdapter extends MyInvitationFAdapter {

    public MyInvitationAdapter(Context context) {
        super(context);
    }
}
