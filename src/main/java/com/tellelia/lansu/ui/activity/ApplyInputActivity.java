/*
 * Collects sign-up details for one activity and starts its order and payment. initThings reads an
 * ActivityDetail from the "data" extra and derives per-person prices, and the add and minus
 * buttons rescale every shown amount by personCount. Travellers come back from
 * TravellerInfoActivity in onActivityResult and are kept in beans, which locks the count and must
 * be non-empty to submit. Submitting calls the presenter's addOrder, either directly or after
 * BuyInvitationDialog is confirmed. memberRecharge then keeps the returned bean and opens
 * PayDialogForegift, and the RxBus handlers for the pay result and for cancellation open
 * OrderDetailActivity with that bean's order id.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.ActivityDetail;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.model.TravellerInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.ApplyInputPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.ui.widget.TravellerInfoView2;
import com.tellelia.lansu.ui.widget.dialog.BuyInvitationDialog;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;
import com.torverio.widget.dialog.DialogSureClickListener;
import com.torverio.widget.shapview.RectLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyInputActivity extends BaseActivity<ApplyInputPresenter> implements ApplyInputView, TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.tv_date)
    TextImageView tvDate;
    @BindView(R.id.tv_place)
    TextImageView tvPlace;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.edt_wx)
    EditText edtWx;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_activity_rule)
    TextView tvActivityRule;
    @BindView(R.id.ll_traveller)
    LinearLayout llTraveller;
    @BindView(R.id.tv_route_coupon)
    TextView tvRouteCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_mileage_coupons)
    TextView tvMileageCoupons;
    @BindView(R.id.ll_trip_person)
    RectLinearLayout llTripPerson;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;

    /**
     * Source of every price shown; submitting returns early while it is null.
     */
    private ActivityDetail activityDetail;
    /**
     * Number of travellers, kept at 1 or more by the minus button and frozen once beans is
     * non-empty.
     */
    private int personCount = 1;
    /**
     * Order bean handed to memberRecharge; the pay-result and cancel handlers read its order_id,
     * so they rely on memberRecharge having run first.
     */
    private MemberRechargeBean bean;
    /**
     * Request code for TravellerInfoActivity results, used by the edit icon and by each traveller
     * row's edit button and checked in onActivityResult.
     */
    private final int PERSON_COUNT_REQUESTCODE = 100;
    private List<Map<String, String>> beanList = new ArrayList<>();

    /**
     * Cash plus deposit for one person; the 500 default only stands when no ActivityDetail is
     * supplied.
     */
    private double baseMoney = 500;
    private String orderid;
    /**
     * Amount sent to addOrder and to the pay dialog; after any count change it equals personCount
     * times baseMoney.
     */
    private double totalMoney = 500;
    /**
     * Travellers returned by TravellerInfoActivity, replaced as a whole on each result and
     * serialized to JSON for addOrder.
     */
    private ArrayList<TravellerInfoBean> beans=new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_input;
    }

    @Override
    protected void initThings(Bundle state) {
        // Submit starts disabled; afterTextChanged enables it once both name and phone hold text.
        tvLogin.setEnabled(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activityDetail = (ActivityDetail) bundle.get("data");
            if (activityDetail == null) return;
            tvTitle.setText(activityDetail.getTitle());
            // pay_xianjin and pay_yajin must be integer strings, or Integer.parseInt throws
            // NumberFormatException. For example, "300" and "200" give baseMoney 500.0; with
            // personCount 1, totalMoney is the same and shows as "￥500.00".
            baseMoney = (Integer.parseInt(activityDetail.getPay_xianjin()) + Integer.parseInt(activityDetail.getPay_yajin()));
            totalMoney = (Integer.parseInt(activityDetail.getPay_xianjin()) + Integer.parseInt(activityDetail.getPay_yajin()));
            tvDeposit.setText("￥" + String.format("%.2f", totalMoney));
            tvDate.setText(activityDetail.getDoing_time());
            tvPlace.setText(activityDetail.getEnd_place());
            // Each per-person figure is parsed from its string and multiplied by personCount; the
            // add and minus cases repeat these five lines to keep the labels in step with the
            // count.
            tvRouteCoupon.setText("x" + (Integer.parseInt(activityDetail.getPay_xianlu())) * personCount);
            tvPayMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_xianjin())) * personCount);
            tvPoints.setText((Integer.parseInt(activityDetail.getPay_jifen())) * personCount + "");
            tvMileageCoupons.setText("x" + (Integer.parseInt(activityDetail.getPay_licheng())) * personCount);
            tvDepositMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_yajin())) * personCount);
            GlideUtils.lImg(this, activityDetail.getInside_url(), ivPhoto);
        }
        // All four fields trigger afterTextChanged, but only name and phone decide whether submit
        // is enabled.
        edtName.addTextChangedListener(this);
        edtTel.addTextChangedListener(this);
        edtWx.addTextChangedListener(this);
        edtComment.addTextChangedListener(this);

        // Hidden until onActivityResult adds traveller rows.
        llTraveller.setVisibility(View.GONE);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public ApplyInputPresenter createPresenter() {
        return new ApplyInputPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_back, R.id.iv_edit, R.id.tv_login, R.id.iv_sub, R.id.tv_activity_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens TravellerInfoActivity for a result, passing the current beans under "data" and
            // personCount under "personCount"; the reply comes back in onActivityResult under
            // PERSON_COUNT_REQUESTCODE.
            case R.id.iv_edit:
                //报名人添加 - 连续添加朋友信息
                UiSwitch.bundleRes(this, TravellerInfoActivity.class, (new BUN()).putPARR("data", beans).putInt("personCount",personCount).ok(), PERSON_COUNT_REQUESTCODE);
                break;
            case R.id.iv_sub:
                // Once any traveller is saved, the count can no longer change in either direction;
                // the toast tells the user so.
                if (beans.size()>0){
                    Toasts.toast(this,"已保存出行人信息，不可增减出行人");
                    return;
                }
                if (personCount == 1) {
                    Toasts.toast(this, "至少一位出行人");
                    return;
                }
                personCount--;
                tvCount.setText(String.valueOf(personCount));
                // Recomputed from baseMoney rather than decremented; with baseMoney 500 and a
                // count going from 3 to 2, totalMoney becomes 1000.0, shown as "￥1000.00".
                totalMoney = personCount * baseMoney;
                tvDeposit.setText("￥" + String.format("%.2f", totalMoney));
                tvRouteCoupon.setText("x" + (Integer.parseInt(activityDetail.getPay_xianlu())) * personCount);
                tvPayMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_xianjin())) * personCount);
                tvPoints.setText((Integer.parseInt(activityDetail.getPay_jifen())) * personCount + "");
                tvMileageCoupons.setText("x" + (Integer.parseInt(activityDetail.getPay_licheng())) * personCount);
                tvDepositMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_yajin())) * personCount);
                break;
            case R.id.iv_add:
                if (beans.size()>0){
                    Toasts.toast(this,"已保存出行人信息，不可增减出行人");
                    return;
                }
                // No upper bound is checked here.
                personCount++;
                tvCount.setText(String.valueOf(personCount));
                // With baseMoney 500, going from 1 to 2 travellers gives totalMoney 1000.0.
                totalMoney = personCount * baseMoney;
                tvDeposit.setText("￥" + String.format("%.2f", totalMoney));
                tvRouteCoupon.setText("x" + (Integer.parseInt(activityDetail.getPay_xianlu())) * personCount);
                tvPayMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_xianjin())) * personCount);
                tvPoints.setText((Integer.parseInt(activityDetail.getPay_jifen())) * personCount + "");
                tvMileageCoupons.setText("x" + (Integer.parseInt(activityDetail.getPay_licheng())) * personCount);
                tvDepositMoney.setText("￥" + (Integer.parseInt(activityDetail.getPay_yajin())) * personCount);
                break;
            case R.id.tv_activity_rule:
                UiSwitch.bundle(this, WebviewActivity.class, (new BUN()).putString("from", String.format("https://webapp.travel-club.example/club/Set.html?id=%s","50")).ok());
                break;
            case R.id.tv_login:
                // Submitting needs a loaded activity and at least one saved traveller; name and
                // phone are already enforced by the button's enabled state.
                if (activityDetail == null) return;
                String count = tvCount.getText().toString().trim();
                final String contact = edtName.getText().toString().trim();
                final String tel = edtTel.getText().toString().trim();
                final String wechat = edtWx.getText().toString().trim();
                final String remarks = edtComment.getText().toString().trim();

                // Travellers must be saved through TravellerInfoActivity before an order can be
                // placed.
                if (beans.size()==0){
                    Toasts.toast(this,"请填写出行人信息");
                    return;
                }

                // A USER_LEADER value of "1" in shared preferences places the order at once; any
                // other value goes through BuyInvitationDialog first.
                if ("1".equals(SPUtil.getString(SpManage.USER_LEADER))) { // 是团长
                    presenter.addOrder(String.valueOf(totalMoney), String.valueOf(activityDetail.getActivity_id()), count, new Gson().toJson(beans), contact, tel, wechat,remarks);
                } else {// 不是团长 -- 提示是否购买邀请卡
                    // The dialog also receives the presenter. Here the order is created only when
                    // its confirm listener fires, using the form values read at the time of the
                    // tap.
                    BuyInvitationDialog buyInvitationDialog = new BuyInvitationDialog(this, presenter);
                    buyInvitationDialog.show();
                    buyInvitationDialog.setOnSureClickListener(new DialogSureClickListener() {
                        @Override
                        public void onSureClick() {

                            presenter.addOrder(String.valueOf(totalMoney), String.valueOf(activityDetail.getActivity_id()), count, new Gson().toJson(beans), contact, tel, wechat,remarks);
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with alpha argument 1 and offsets rlTitle so the title
        // row is not drawn under it.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for each "ALIPAYRESULT" post on the bus and opens the order detail for the current
     * bean.
     */
    @Subscribe(tags = {@Tag("ALIPAYRESULT")})
    public void handleResult(String info) {
        UiSwitch.bundle(this, OrderDetailActivity.class,
                (new BUN()).putString("orderId", String.valueOf(bean.order_id)).ok());
    }

    /**
     * Same target as a successful result, with an extra state of "0".
     */
    @Subscribe(tags = {@Tag("CANCEL_PAY")})
    public void cancel(String info) {
        UiSwitch.bundle(this, OrderDetailActivity.class,
                (new BUN()).putString("orderId", String.valueOf(bean.order_id)).putString("state", "0").ok());
    }

    /**
     * Runs after every edit in any of the four watched fields; submit is enabled only when name
     * and phone are both non-blank after trimming, so spaces alone keep it disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String contact = edtName.getText().toString().trim();
        String tel = edtTel.getText().toString().trim();
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(tel))
            tvLogin.setEnabled(false);
        else tvLogin.setEnabled(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or ones without data, leave the current travellers and rows
        // untouched.
        if (resultCode == RESULT_OK && data != null) {
            // Rows are rebuilt from scratch because beans is replaced by the returned list.
            llTraveller.removeAllViews();

            beans = data.getParcelableArrayListExtra("data");

            if (requestCode == PERSON_COUNT_REQUESTCODE){// 连续添加出行人
                int i = 1;
                for (TravellerInfoBean bean:beans) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", bean.name);
                    map.put("passport", bean.passport);
                    map.put("tel", bean.tel);
                    map.put("idcard", bean.idcard);
                    beanList.add(map);
                    llTraveller.setVisibility(View.VISIBLE);
                    TravellerInfoView2 view = new TravellerInfoView2(this,i,bean);
                    ++i;
                    llTraveller.addView(view);
                    // Each row's edit icon reopens TravellerInfoActivity with the whole list,
                    // without personCount, under the same request code, so its result rebuilds
                    // every row again.
                    view.getIvEdit().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UiSwitch.bundleRes(ApplyInputActivity.this, TravellerInfoActivity.class, (new BUN()).putPARR("data", beans).ok(), PERSON_COUNT_REQUESTCODE);
                        }
                    });
                }



            }
        }
    }

    @Override
    public void memberRecharge(MemberRechargeBean bean) {
        // Kept so the RxBus pay-result and cancel handlers can read order_id.
        this.bean = bean;
        // The dialog gets totalMoney as it stands now, the same amount sent to addOrder; type "0"
        // and the order id are set before show().
        PayDialogForegift payDialogForegift = new PayDialogForegift(getContext(), totalMoney);
        payDialogForegift.setP(getP());
        payDialogForegift.setType("0");
        payDialogForegift.setOrder(String.valueOf(bean.order_id));
        payDialogForegift.show();
    }


}
