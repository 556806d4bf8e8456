/*
 * Lists the user's invitation team. Setup asks the presenter for team list "2" and attaches a
 * vertical list with MyInvitationAdapter. The presenter answers through getTeamList, which hands
 * the rows to that adapter. Pull-to-refresh does nothing here.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.MyInvitationAdapter;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.tellelia.lansu.ui.mvp.presenter.MyInvitationFPresenter;
import com.tellelia.lansu.ui.mvp.view.MyInvitationFView;

import java.util.ArrayList;
import java.util.List;

public class FriendInvitationFFragment extends BaseFragment<MyInvitationFPresenter>implements MyInvitationFView {

    @BindView(R.id.rv_invitation)
    RecyclerView rvInvitation;
    private MyInvitationAdapter myInvitationAdapter;

    private static FriendInvitationFFragment fragment;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static FriendInvitationFFragment newInstance() {
        if (fragment == null) {
            fragment = new FriendInvitationFFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // getTeamList writes into myInvitationAdapter, so the reply has to arrive after the
        // adapter is assigned on the next line.
        presenter.getTeamList("2");
        myInvitationAdapter = new MyInvitationAdapter(getActivity());
        rvInvitation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvitation.setAdapter(myInvitationAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_my_invitation_f;
    }

    @Override
    public MyInvitationFPresenter createPresenter() {
        return new MyInvitationFPresenter();
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void getTeamList(List<MyTeamBean> list) {
        // The raw ArrayList cast requires the presenter to pass an ArrayList; any other List type
        // throws ClassCastException.
        myInvitationAdapter.setData((ArrayList) list);
    }
}
