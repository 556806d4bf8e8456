/*
 * Shows the welfare list loaded by a RafflePresenter above a rule line. The first load starts
 * during setup. The rule text is tinted from its fourth character onward, and tapping the rule
 * opens a fixed web page in WebviewActivity. Taps on list rows do nothing.
 */
package com.tellelia.lansu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.RaffleAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.RafflePresenter;
import com.tellelia.lansu.ui.mvp.view.RaffleView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

/**
 * 福利
 */
public class RaffleFragment extends RVFragment<RafflePresenter> implements RaffleView {

    private String params = new String();
    private static RaffleFragment fragment;
    /**
     * Bound by id from the inflated layout; it is used in initThings and is the click target of
     * onViewClicked.
     */
    @BindView(R.id.tv_rule)
    TextView tvRule;

    public static RaffleFragment newInstance() {

        if (fragment == null) {
            fragment = new RaffleFragment();
        }
        return fragment;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
        // The rule string comes from resources, so the offset below depends on how the text is
        // worded in each language.
        SpannableString string = new SpannableString(getString(R.string.raffle_rule));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#B5E3FF"));
        // The span runs from index 3 to the end. For a 10-character rule, characters 3 to 9 are
        // tinted and the first three keep the default color. A rule shorter than 3 characters
        // would make setSpan throw.
        string.setSpan(span, 3, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.setText(string);
    }

    @Override
    public RafflePresenter createPresenter() {
        return new RafflePresenter();
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public int provideLayoutId() {

        return R.layout.fragment_raffle;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new RaffleAdapter(getContext());
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked() {
        // A constant id is formatted into a fixed page address and passed under the key "from",
        // the same key the message lists use for web pages.
        UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", String.format("https://webapp.brand.example/site/Set.html?id=%s", "51")).ok());
    }
}
