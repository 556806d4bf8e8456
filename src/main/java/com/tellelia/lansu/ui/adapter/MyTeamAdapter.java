package com.tellelia.lansu.ui.adapter;

import android.content.Context;

/**
 * Team members of the old member screen: MyTeamBean rows, shown like the invitation rows.
 */
public class MyTeamAdapter extends MyInvitationFAdapter {

    public MyTeamAdapter(Context context) {
        super(context);
    }
}
