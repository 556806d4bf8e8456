/*
 * Lets the user enter name, passport, phone and ID card number for each traveller and hands them
 * back to the calling screen. initThings adds one TravellerInfoView per traveller to llAddInfo,
 * prefilled from the "data" list when it has entries and otherwise as personCount blank forms, and
 * views keeps them in that order. Saving reads every form back into beanList and finishes with
 * RESULT_OK and the list under "data"; the back button finishes without a result.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.TravellerInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.TravellerInfoPresenter;
import com.tellelia.lansu.ui.widget.TravellerInfoView;
import com.torverio.utils.Toasts;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：出行人信息添加
 */
public class TravellerInfoActivity extends BaseActivity<TravellerInfoPresenter> implements com.tellelia.lansu.ui.mvp.view.TravellerInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_add_info)
    LinearLayout llAddInfo;
    /**
     * Replaced by the passed list when extras exist, and rebuilt from the forms on each save
     * attempt.
     */
    private ArrayList<TravellerInfoBean> beanList = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    /**
     * Consulted only when the passed list is empty: 3 gives blank forms indexed 0 to 2, while 0
     * gives no form and a save that returns an empty list.
     */
    private int personCount;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            beanList = bundle.getParcelableArrayList("data");
            personCount = bundle.getInt("personCount");
        }
        //初始化
        if (beanList.size() == 0) {
            //没有数据
            for (int i = 0; i < personCount; i++) {
                TravellerInfoView travellerInfoView = new TravellerInfoView(this,i);
                llAddInfo.addView(travellerInfoView);
                views.add(travellerInfoView);
            }
        }
        // When data is present its size sets the form count and personCount is not used; each form
        // is prefilled from the bean at the same index.
        for (int i = 0; i < beanList.size(); i++) {
            TravellerInfoView travellerInfoView = new TravellerInfoView(this,i);
            llAddInfo.addView(travellerInfoView);
            TravellerInfoBean travellerInfoBean = beanList.get(i);
            travellerInfoView.getEdtName().setText(travellerInfoBean.name);
            travellerInfoView.getEdtProtection().setText(travellerInfoBean.passport);
            travellerInfoView.getEdtPhone().setText(travellerInfoBean.tel);
            travellerInfoView.getEdtCardNumber().setText(travellerInfoBean.idcard);
            views.add(travellerInfoView);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_traveller_info;
    }


    @Override
    public TravellerInfoPresenter createPresenter() {
        return new TravellerInfoPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // beanList is emptied before validation, so a failed attempt leaves it partly
                // filled; nothing is returned then, and the next attempt starts from empty again.
                beanList.clear();
                for (int i = 0; i < views.size(); i++) {
                    TravellerInfoView travellerInfoView = (TravellerInfoView) views.get(i);
                    String name = travellerInfoView.getEdtName().getText().toString().trim();
                    String passport = travellerInfoView.getEdtProtection().getText().toString().trim();
                    String tel = travellerInfoView.getEdtPhone().getText().toString().trim();
                    String idcard = travellerInfoView.getEdtCardNumber().getText().toString().trim();
                    // Values are trimmed first, so whitespace-only input counts as blank; any
                    // blank field in any form stops the save with a toast.
                    if (TextUtils.isEmpty(name)||TextUtils.isEmpty(passport)||TextUtils.isEmpty(tel)||TextUtils.isEmpty(idcard)){
                        Toasts.toast(this,"请完善出行人信息");
                        return;
                    }
                    TravellerInfoBean travellerInfoBean = new TravellerInfoBean();
                    travellerInfoBean.name = name;
                    travellerInfoBean.passport = passport;
                    travellerInfoBean.tel = tel;
                    travellerInfoBean.idcard = idcard;
                    beanList.add(travellerInfoBean);
                }
                Intent intent = new Intent();
                // The list goes back under the same "data" key this screen reads on entry.
                intent.putParcelableArrayListExtra("data",beanList);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

}
