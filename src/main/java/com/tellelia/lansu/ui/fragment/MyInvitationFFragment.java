/*
 * Lists the user's invitation team in a vertical RecyclerView. initThings asks
 * MyInvitationFPresenter for the team list with argument "1" and sets up the adapter. The
 * presenter delivers the result through getTeamList, which hands it to the adapter. newInstance
 * hands out one shared instance held in a static field.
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

@SuppressWarnings("ALL")
public class MyInvitationFFragment extends BaseFragment<MyInvitationFPresenter> implements MyInvitationFView {

    /**
     * Shared instance: created on the first newInstance call and returned on every later call.
     */
    private static MyInvitationFFragment fragment;

    public static MyInvitationFFragment newInstance() {
        if (fragment == null) {
            fragment = new MyInvitationFFragment();
        }
        return fragment;
    }

    @BindView(R.id.rv_invitation)
    RecyclerView rvInvitation;

    private MyInvitationAdapter myInvitationAdapter;

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // getTeamList writes into myInvitationAdapter, which is assigned on the next line, so the
        // response is expected after initThings returns.
        presenter.getTeamList("1");
        myInvitationAdapter = new MyInvitationAdapter(getActivity());
        rvInvitation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvitation.setAdapter(myInvitationAdapter);
    }

    @Override
    public void onRefresh() {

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
    public void getTeamList(List<MyTeamBean> list) {
        // The cast requires the presenter to deliver an ArrayList, because the adapter's setData
        // takes that type.
        myInvitationAdapter.setData((ArrayList<MyTeamBean>) list);
    }
}
