/*
 * Lists platform messages and opens the one tapped. A tap goes to a web page when the message has
 * an H5 address, and otherwise hands its Android address to StringUtil.handleUrl. It then asks the
 * presenter to mark the message read and flips the local row to read, so the list changes without
 * a reload.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.PlatformMsgAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.SystemMsg;
import com.tellelia.lansu.ui.mvp.presenter.PlatformMsgPresenter;
import com.tellelia.lansu.ui.mvp.view.PlatformMsgView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.StringUtil;
import com.torverio.utils.UiSwitch;

public class PlatformMsgFragment extends RVFragment<PlatformMsgPresenter> implements PlatformMsgView {

    private String params = new String();
    /**
     * Static cache behind newInstance: after the first call every call returns the same fragment
     * object.
     */
    private static PlatformMsgFragment fragment;

    public static PlatformMsgFragment newInstance() {

        if (fragment == null) {
            fragment = new PlatformMsgFragment();
        }
        return fragment;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
    }

    @Override
    public PlatformMsgPresenter createPresenter() {
        return new PlatformMsgPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        SystemMsg bean = (SystemMsg) item;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls through to the
        // Android address.
        if (!TextUtils.isEmpty(bean.getH5_url())) {
            UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", bean.getH5_url()).ok());
        } else {
            StringUtil.handleUrl(getActivity(), bean.getAndroid_url());
        }
        // The read request is sent no matter which branch opened the message.
        presenter.readMsg(String.valueOf(bean.getMsg_id()));
        // Updating the bean locally redraws this row as read at once, without waiting for the
        // server or reloading the list.
        bean.setIs_read("1");
        adapter.updateData(position, bean);
    }

    @Override
    public void initListeners() {


    }


    @Override
    public int provideLayoutId() {

        return R.layout.fragment_platform_msg;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new PlatformMsgAdapter(getContext());
    }


}
