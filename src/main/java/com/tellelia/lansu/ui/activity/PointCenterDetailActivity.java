/*
 * Shows one points record passed in as the parcelable "data" extra: its direction, amount, time,
 * description, balance and type label. Nothing is loaded from the presenter here. When the extras
 * or the record are missing, the layout keeps its default text.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.PointsBean;
import com.tellelia.lansu.ui.mvp.presenter.IntegralCenterDetailPresenter;
import com.tellelia.lansu.ui.mvp.view.IntegralCenterDetailView;

public class PointCenterDetailActivity extends BaseActivity<IntegralCenterDetailPresenter> implements IntegralCenterDetailView {

    @BindView(R.id.tv_point_mode)
    TextView tvPointMode;
    @BindView(R.id.tv_point_deal)
    TextView tvPointDeal;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_intro)
    TextView tvDealIntro;
    @BindView(R.id.tv_deal_balance)
    TextView tvDealBalance;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    PointsBean pointsBean;


    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The caller puts the record under "data" as a parcelable; PointCenterActivity does
            // this on item click.
            pointsBean = bundle.getParcelable("data");
            // A missing record returns early, so none of the text views are filled.
            if (pointsBean == null){
                return;
            }

            // Type 0 shows a blue circle and a minus sign, and type 1 a red circle and a plus
            // sign. Any other type leaves the amount empty and the mode background unchanged, but
            // still fills the remaining fields. For example, type 1 with value "20" shows "+20".
            switch (pointsBean.getType()){
                case 0://转出
                    tvPointMode.setBackground(getResources().getDrawable(R.drawable.circle_blue));
                    tvPointDeal.setText("-"+pointsBean.getValue());
                    break;
                case 1://转入
                    tvPointMode.setBackground(getResources().getDrawable(R.drawable.circle_red));
                    tvPointDeal.setText("+"+pointsBean.getValue());
                    break;
            }
            // These four fields are set whatever the type, straight from the record's strings.
            tvDealTime.setText(pointsBean.getCreate_time());
            tvDealIntro.setText(pointsBean.getTitle());
            tvDealBalance.setText(pointsBean.getUser_points());
            tvPointMode.setText(pointsBean.getLog_type_zn());

        }


    }

    @Override
    public IntegralCenterDetailPresenter createPresenter() {
        return new IntegralCenterDetailPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_point_center_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
