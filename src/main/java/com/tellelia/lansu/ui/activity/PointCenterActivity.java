/*
 * Shows the user's points records as a refreshable list, with a header holding the point total and
 * frozen points taken from the intent extras. RVActivity loads the list through
 * IntegralCenterPresenter with an empty parameter string and fills it with PointCenterAdapter.
 * Tapping a record opens PointCenterDetailActivity with that PointsBean. The rule text opens a web
 * page.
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
import com.tellelia.lansu.ui.adapter.PointCenterAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.PointsBean;
import com.tellelia.lansu.ui.mvp.presenter.IntegralCenterPresenter;
import com.tellelia.lansu.ui.mvp.view.IntegralCenterView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class PointCenterActivity extends RVActivity<IntegralCenterPresenter> implements IntegralCenterView {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_activity_rule)
    TextView tvActivityRule;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_point_title)
    TextView tvPointTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String points;
    private String djPoints;

    /**
     * Empty string sent as the list request parameter; nothing here changes it.
     */
    private String params = new String();
    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        PointsBean pointsBean = (PointsBean) item;
        UiSwitch.bundle(this, PointCenterDetailActivity.class, new BUN().putP("data", pointsBean).ok());
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The first page is requested before the extras are read, so the list load does not depend
        // on them.
        presenter.requestFirstRefresh();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            points = bundle.getString("points");
            djPoints = bundle.getString("djPoints");

            // The "points" and "djPoints" extras are shown as given; a missing extra is formatted
            // as the text "null".
            tvPointNum.setText(String.format(getString(R.string.point_num), points));
            tvDjPoints.setText("冻结积分："+djPoints);

            // The length counts the whole formatted string, template text included. Past 8
            // characters the number is shrunk to 6dp, converted to pixels because the unit is
            // COMPLEX_UNIT_PX.
            if (tvPointNum.getText().length()>8){
                tvPointNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dp2Px(this,6));
            }
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests the first page again after RVActivity's own refresh handling.
        presenter.requestFirstRefresh();
    }

    @Override
    public IntegralCenterPresenter createPresenter() {
        return new IntegralCenterPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Offsets the title row so it clears the translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public BaseAdapter getAdapter() {
        return new PointCenterAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_point_center;
    }
    @BindView(R.id.tv_dj_points)
    TextView tvDjPoints;

    @OnClick({R.id.iv_back, R.id.tv_activity_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_rule:
                // Opens the rules page in WebviewActivity, passing its URL (with id 44) under
                // "from".
                UiSwitch.bundle(this, WebviewActivity.class, new BUN().putString("from", String.format("https://webapp.brand.example/pages/Set.html?id=%s", "44")).ok());
                break;
        }
    }
}
