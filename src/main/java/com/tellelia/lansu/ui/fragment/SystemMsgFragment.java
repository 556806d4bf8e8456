/*
 * Lists system messages and opens the one tapped. A message with an H5 address opens in
 * WebviewActivity, and any other message's Android address goes to StringUtil.handleUrl. Then the
 * presenter is asked to mark it read, and the row is redrawn as read from the local copy.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.SystemMsgAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.SystemMsg;
import com.tellelia.lansu.ui.mvp.presenter.SystemMsgPresenter;
import com.tellelia.lansu.ui.mvp.view.SystemMsgView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.StringUtil;
import com.torverio.utils.UiSwitch;

public class SystemMsgFragment extends RVFragment<SystemMsgPresenter> implements SystemMsgView {

    private String params = new String();
    /**
     * Static cache behind newInstance: after the first call every call returns the same fragment
     * object.
     */
    private static SystemMsgFragment fragment;

    public static SystemMsgFragment newInstance() {

        if (fragment == null) {
            fragment = new SystemMsgFragment();
        }
        return fragment;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
    }

    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        SystemMsg bean = (SystemMsg) item;
        // A null or empty H5 address falls through to the Android address; a non-empty one wins
        // even when both are set.
        if (!TextUtils.isEmpty(bean.getH5_url())) {
            UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", bean.getH5_url()).ok());
        } else {
            StringUtil.handleUrl(getActivity(), bean.getAndroid_url());
        }
        // The message id is converted to a string for the read request, which is sent for both
        // branches.
        presenter.readMsg(String.valueOf(bean.getMsg_id()));
        bean.setIs_read("1");
        // Writing is_read as "1" into the same bean and pushing it back at its position updates
        // only this row.
        adapter.updateData(position, bean);
    }

    @Override
    public void initListeners() {


    }


    @Override
    public int provideLayoutId() {

        return R.layout.fragment_system_msg;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new SystemMsgAdapter(getContext());
    }

}
