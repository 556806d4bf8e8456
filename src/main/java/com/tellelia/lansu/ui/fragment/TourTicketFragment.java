/*
 * Lists tour tickets and lets the user give one away. Tapping a row's child view opens a
 * CardDonationDialog for that ticket, and confirming the dialog closes it and removes the row from
 * the adapter. The rule line is partly recolored and opens a web page when tapped. A bus event
 * tagged ALIPAYRESULT reloads the list.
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

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.TourTicketAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.tellelia.lansu.ui.mvp.presenter.TourTicketPresenter;
import com.tellelia.lansu.ui.mvp.view.TourTicketView;
import com.tellelia.lansu.ui.widget.dialog.CardDonationDialog;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.dialog.DialogSureClickListener;

public class TourTicketFragment extends RVFragment<TourTicketPresenter> implements TourTicketView {

    private static TourTicketFragment fragment;
    private String params = new String();
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Creates one shared instance on the first call and returns that same object on every later
     * call.
     */
    public static TourTicketFragment newInstance() {
        if (fragment == null) {
            fragment = new TourTicketFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        presenter.requestFirstRefresh();
        // highlight the rule text after its first five characters
        SpannableString spannableString = new SpannableString(getString(R.string.tour_ticket_rule));
        // The span runs from index 5 to the end, so a 12-character rule string keeps characters 0
        // to 4 in the default color and tints 5 to 11. A string shorter than five characters would
        // make setSpan throw, because start would then exceed end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B5E3FF")),
                5, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.setText(spannableString);
        // The clicked ticket and its dialog are kept in fields so the sure-click listener below
        // can reach them. The row removed is the position captured when the child view was
        // clicked.
        adapter.setmOnItemChildClickListener((position, o, childView) -> {
            tourTicket = ((TourTicket) o);
            // The dialog is built with the presenter and this ticket's id. After it is shown, the
            // card-count text is filled from getNumber() through the tour_ticket_num format.
            donationDialog = new CardDonationDialog(getActivity(), presenter, tourTicket.getId());
            donationDialog.show();
            donationDialog.getTvCardNum().setText(String.format(getString(R.string.tour_ticket_num), tourTicket.getNumber()));
            donationDialog.setOnSureClickListener(new DialogSureClickListener() {
                @Override
                public void onSureClick() {
                    donationDialog.dismiss();
                    adapter.remove(position);
                }
            });
        });
    }

    @Override
    public void initListeners() {

    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_tour_ticket;
    }

    @Override
    public TourTicketPresenter createPresenter() {
        return new TourTicketPresenter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new TourTicketAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object o, View childView) {

    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked() {
        // Opens WebviewActivity and passes the formatted page address under the key from.
        UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from",
                String.format("https://webapp.travel-host.example/web/Set.html?id=%s", "54")).ok());
    }

    CardDonationDialog donationDialog;
    private TourTicket tourTicket;
    private int location;

    /**
     * Any ALIPAYRESULT event reloads the list through onRefresh; the result string itself is not
     * read.
     */
    @Subscribe(tags = {@Tag("ALIPAYRESULT")})
    public void handleResult(String result) {
        onRefresh();
    }
}
