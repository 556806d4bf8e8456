/*
 * Shows the dongjie and shifang values passed by the caller above a pull-to-refresh list filled by
 * USDTAdapter. dongjie goes into tvFreeze and shifang into tvRelease, each followed by the 积分
 * suffix. The presenter's first refresh then loads the list, receiving the empty params string
 * from getParams_2.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.USDTAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.presenter.USDTPresenter;
import com.tellelia.lansu.ui.mvp.view.USDTView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.UiUtils;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class USDTActivity extends RVActivity<USDTPresenter> implements USDTView {
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String params = new String();
    private String shifang;
    private String dongjie;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_usdt;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shifang = bundle.getString("shifang");
            dongjie = bundle.getString("dongjie");
            tvFreeze.setText(dongjie+"积分");
            tvRelease.setText(shifang+"积分");
            // Only tvFreeze's length is checked, but both labels shrink so they stay the same
            // size: "1234567积分" is 9 characters and switches both to 6 dp converted to pixels,
            // while 8 characters keeps the layout size.
            if (tvFreeze.getText().length()>8){
                tvFreeze.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dp2Px(this,6.0F));
                tvRelease.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dp2Px(this,6.0F));
            }
        }
        // Runs even without extras, in which case both labels keep their layout text.
        presenter.requestFirstRefresh();
    }

    @Override
    public Object getParams_2() {
        // Always the empty string set at construction; nothing on this screen changes it.
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BaseAdapter getAdapter() {
        return new USDTAdapter(getContext());
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public void onItemClick(int position, Object bean, View v) {

    }

    @Override
    public USDTPresenter createPresenter() {
        return new USDTPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
