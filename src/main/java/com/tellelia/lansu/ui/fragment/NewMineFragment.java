/*
 * Shows the user's profile and account screen and launches other screens from it. On setup, on
 * pull-to-refresh and whenever the fragment is shown again, it asks MinePresenter for user info.
 * The presenter answers through the MineView callback getData. getData fills the ButterKnife-bound
 * views, stops the refresh spinner, keeps the bean for later clicks, and stores the avatar and
 * nickname in shared preferences. onViewClicked maps the tapped view's id to an activity launch,
 * sometimes passing values from the last loaded bean.
 */
package com.tellelia.lansu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.CardTicketCenterActivity;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.MyCollectionActivity;
import com.tellelia.lansu.ui.activity.NewBuyCardsActivity;
import com.tellelia.lansu.ui.activity.OrderActivity;
import com.tellelia.lansu.ui.activity.PersonInfoActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.PointCenterActivity;
import com.tellelia.lansu.ui.activity.SettingActivity;
import com.tellelia.lansu.ui.activity.USDTActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.MinePresenter;
import com.tellelia.lansu.ui.mvp.view.MineView;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.baseview.BaseRelativeLayout;

public class NewMineFragment extends BaseFragment<MinePresenter> implements MineView {

    /**
     * Holds the one instance handed out by newInstance for the life of the process.
     */
    private static NewMineFragment fragment;

    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_message)
    BaseRelativeLayout llMessage;
    @BindView(R.id.tv_edit_info)
    TextImageView tvEditInfo;
    @BindView(R.id.ll_point_num)
    LinearLayout llPointNum;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.ll_card_center)
    LinearLayout llCardCenter;
    @BindView(R.id.tv_card_center_num)
    TextView tvCardCenterNum;
    @BindView(R.id.ll_goods_order)
    BaseLinearLayout llGoodsOrder;
    @BindView(R.id.ll_activity_order)
    BaseLinearLayout llActivityOrder;
    @BindView(R.id.ll_travel_notes)
    BaseLinearLayout llTravelNotes;
    @BindView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_buy_member)
    TextImageView tvBuyMember;
    @BindView(R.id.ll_draw_days)
    LinearLayout llDrawDays;
    @BindView(R.id.tv_draw_days)
    TextView tvDrawDays;
    @BindView(R.id.ll_invite_user)
    BaseLinearLayout llInviteUser;
    @BindView(R.id.ll_collection)
    BaseLinearLayout llCollection;
    @BindView(R.id.ll_game)
    LinearLayout llGame;
    @BindView(R.id.ll_settings)
    BaseLinearLayout llOrder;
    /**
     * Null until the first getData call. The profile and points click cases check it before
     * reading from it.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.line_invite_user)
    View lineInviteUser;
    @BindView(R.id.rl_lansu_card)
    RelativeLayout rlLansuCard;
    @BindView(R.id.view_msg_points)
    View viewMsgPoints;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static NewMineFragment newInstance() {
        if (fragment == null) {
            fragment = new NewMineFragment();
        }
        return fragment;
    }

    /**
     * Starts the first load and sets the status bar to a colour with zero alpha, making it fully
     * transparent.
     */
    @Override
    protected void initThings(View view, Bundle from) {
        presenter.getUserInfo();
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00ffffff"));

    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Only requests data. The spinner is stopped in getData once the presenter delivers a result.
     */
    @Override
    public void onRefresh() {
        presenter.getUserInfo();
    }

    @Override
    public void getData(UserInfoBean userInfoBean) {

        this.userInfoBean = userInfoBean;
        // refresh_layout is an inherited field; stopping it here ends the pull-to-refresh
        // animation started by the user.
        refresh_layout.setRefreshing(false);
        GlideUtils.lImg(getActivity(), userInfoBean.getAvatar(), ivAvatar, true);
        tvName.setText(userInfoBean.getNickname());
        tvPointNum.setText(String.format(getString(R.string.number_point_of), userInfoBean.getPoints()));
        // The ticket count is wrapped in a font tag so Html.fromHtml renders it in colour,
        // followed by a fixed unit character.
        tvCardCenterNum.setText(Html.fromHtml("<font color='#F6465E'>" + userInfoBean.getTicket_nums() + "</font>张"));
        tvCardNum.setText(userInfoBean.getChoujiang_nums());
        tvDrawDays.setText(userInfoBean.getChoujiang_days());
        // The unread dot is hidden only when is_read is exactly "0". Any other value, including
        // null, shows it; for example, "1" gives VISIBLE.
        if ("0".equals(userInfoBean.getIs_read())) {
            viewMsgPoints.setVisibility(View.GONE);
        } else {
            viewMsgPoints.setVisibility(View.VISIBLE);
        }
        // The invite row and its divider line are toggled together, and both are shown only when
        // user_level equals "4".
        if ("4".equals(userInfoBean.getUser_level())) {
            llInviteUser.setVisibility(View.VISIBLE);
            lineInviteUser.setVisibility(View.VISIBLE);
        } else {
            llInviteUser.setVisibility(View.GONE);
            lineInviteUser.setVisibility(View.GONE);
        }
        // An empty or null signature falls back to a fixed prompt meaning "view and edit personal
        // profile".
        if (!TextUtils.isEmpty(userInfoBean.getSign())) {
            tvEditInfo.setText(userInfoBean.getSign());
        } else {
            tvEditInfo.setText("查看并编辑个人资料");
        }
        // Avatar and nickname are persisted under SpManage keys so the values outlive this
        // fragment's views.
        SPUtil.putString(SpManage.USER_AVATAR, userInfoBean.getAvatar());
        SPUtil.putString(SpManage.USER_NAME, userInfoBean.getNickname());
    }

    /**
     * Runs when show or hide toggles this fragment. Only the becoming-visible case re-reads the
     * game flag, refreshes the data and reapplies the transparent status bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            String hasGame = SPUtil.getString(SpManage.HAS_GAME);
            // TextUtils.equals tolerates null, so a missing HAS_GAME preference hides the game
            // row.
            llGame.setVisibility(TextUtils.equals("1", hasGame) ? View.VISIBLE : View.GONE);
            onRefresh();
            StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00ffffff"));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * ButterKnife attaches onViewClicked to the views whose ids appear in this list. The switch
     * then acts only on ids that have a matching case, and any other listed id does nothing.
     */
    @OnClick({2131296680, 2131297307, 2131297257, 2131296810, 2131296799, 2131297198, 2131296813, 2131296828,
            2131296797, 2131296785, 2131296802, 2131296814, 2131296821, 2131296823, 2131296848, 2131296841})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message:
                UiSwitch.single(getActivity(), MessageActivity.class);
                break;
            // Avatar, name and signature all open the same profile screen with the whole bean. The
            // tap is ignored until the first getData has run.
            case R.id.iv_avatar:
            case R.id.tv_name:
            case R.id.tv_edit_info:
                if (userInfoBean != null)
                    UiSwitch.bundle(getActivity(), PersonInfoActivity.class, new BUN()
                            .putP("data", userInfoBean)
                            .ok());
                break;
            // Passes both point strings from the bean; the tap is skipped while no data has
            // loaded.
            case R.id.ll_point_num:
                if (userInfoBean != null)
                    UiSwitch.bundle(getActivity(), PointCenterActivity.class, new BUN()
                            .putString("points", userInfoBean.getPoints())
                            .putString("djPoints", userInfoBean.getDj_points())
                            .ok());
                break;
            case R.id.ll_card_center:
                UiSwitch.single(getActivity(), CardTicketCenterActivity.class);
                break;
            case R.id.ll_goods_order:
                // Goods orders are shown as a web page: the address goes to WebviewActivity under
                // the "from" key.
                String goodsOrder = "https://webapp.portal.example/app-shop/index.html#/order";
                UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN()
                        .putString("from", goodsOrder)
                        .ok());
                break;
            case R.id.ll_activity_order:
                UiSwitch.single(getActivity(), OrderActivity.class);
                break;
            // Opens PersonsConditionActivity with type "3", using getContext where the other cases
            // use getActivity.
            case R.id.ll_travel_notes:
                UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN()
                        .putString("type", "3")
                        .ok());
                break;
            case R.id.tv_buy_member:
                UiSwitch.single(getActivity(), NewBuyCardsActivity.class);
                break;
            // Passes the bean's dj_points under "shifang" and dongjie under "dongjie". Unlike the
            // cases above, this one reads userInfoBean without a null check.
            case R.id.ll_invite_user:
                UiSwitch.bundle(getActivity(), USDTActivity.class, new BUN()
                        .putString("shifang", userInfoBean.getDj_points())
                        .putString("dongjie", userInfoBean.getDongjie())
                        .ok());
                break;
            case R.id.ll_collection:
                UiSwitch.single(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.ll_settings:
                UiSwitch.single(getActivity(), SettingActivity.class);
                break;

            // The game row is only visible when HAS_GAME is "1", and it opens its page through the
            // same WebviewActivity "from" key as goods orders.
            case R.id.ll_game:
                String url = "https://webapp.portal.example/app/jumper/index.html";
                UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN()
                        .putString("from", url)
                        .ok());
                break;
        }
    }


}
