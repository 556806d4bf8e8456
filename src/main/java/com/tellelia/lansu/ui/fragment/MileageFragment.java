/*
 * Lists the user's tour tickets, each of which can be converted or donated. Setup loads the first
 * page, colours part of the rule text and attaches a child-click listener. Convert calls
 * presenter.drawCoupon, and the row goes once the presenter answers through drawCoupon. Donate
 * opens a CardDonationDialog and removes the row when its sure button is pressed. Tapping the rule
 * text opens a web page.
 */
package com.tellelia.lansu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.MileageAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.tellelia.lansu.ui.mvp.presenter.MileagePresenter;
import com.tellelia.lansu.ui.mvp.view.MileageView;
import com.tellelia.lansu.ui.widget.dialog.CardDonationDialog;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.dialog.DialogSureClickListener;

public class MileageFragment extends RVFragment<MileagePresenter> implements MileageView {


    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Kept in a field so the sure-click callback can dismiss its own dialog; a new dialog replaces
     * it on every donate tap.
     */
    CardDonationDialog donationDialog;
    private static MileageFragment fragment;
    /**
     * The ticket of the most recently tapped child view, overwritten on each tap.
     */
    private TourTicket tourTicket;

    public static MileageFragment newInstance() {
        if (fragment == null) {
            fragment = new MileageFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        presenter.requestFirstRefresh();
        SpannableString spannableString = new SpannableString(getString(R.string.mileage_rule));
        // The colour runs from index 3 to the end, so for a 10-character rule string characters 3
        // to 9 are coloured and the first three keep the default colour. A string shorter than 3
        // characters makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B5E3FF")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.setText(spannableString);
        adapter.setmOnItemChildClickListener((location, o, view) -> {
            tourTicket = (TourTicket) o;
            switch (view.getId()) {
                case R.id.tv_convert_point://兑换
                    presenter.drawCoupon(tourTicket.getId());
                    break;
                case R.id.tv_donate://捐赠
                    donationDialog = new CardDonationDialog(getActivity(), presenter, tourTicket.getId());
                    donationDialog.show();
                    // mileage_num is formatted with the ticket's number.
                    donationDialog.getTvCardNum().setText(String.format(getString(R.string.mileage_num), tourTicket.getNumber()));
                    donationDialog.setOnSureClickListener(new DialogSureClickListener() {
                        @Override
                        public void onSureClick() {
                            donationDialog.dismiss();
                            // location is the row index captured when donate was tapped.
                            adapter.remove(location);
                        }
                    });
                    break;
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mileage;
    }

    @Override
    public MileagePresenter createPresenter() {
        return new MileagePresenter();
    }

    @Override
    public void onItemClick(int position, Object o, View v) {

    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new MileageAdapter(getContext());
    }

    /**
     * Empty request parameter that getParams_2 returns.
     */
    private String params = new String();

    @Override
    public void drawCoupon(RES res, String ticketId) {
        // Removes the row of the ticket that the reply answers, whatever res contains.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Matches by ticket id rather than position, so the right row is found even if rows
            // moved since the tap, and only the first match is removed.
            if (ticketId.equals(((TourTicket) adapter.getData().get(i)).getId())) {
                adapter.remove(i);
                return;
            }
        }
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked() {
        UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", String.format("https://webapp.example/app/Set.html?id=%s", "58")).ok());
    }
}
