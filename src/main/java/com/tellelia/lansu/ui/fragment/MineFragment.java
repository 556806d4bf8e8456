/*
 * Shows the signed-in user's profile page (avatar, nickname, points, ticket count, signature, two
 * lottery counters and an unread-message dot) and routes taps to detail screens. initThings
 * registers one UploadImageInteract, wires pull-to-refresh and asks MinePresenter for user info.
 * The presenter answers through getData, which caches the UserInfoBean and fills the views. A
 * refresh gesture and the fragment becoming visible again both repeat the same request. Taps that
 * pass user data do nothing until getData has stored a bean.
 */
package com.tellelia.lansu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.activity.CardTicketCenterActivity;
import com.tellelia.lansu.ui.activity.CollectionsActivity;
import com.tellelia.lansu.ui.activity.LansuMember2Activity;
import com.tellelia.lansu.ui.activity.LansuMemberActivity;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.MyInvitationActivity;
import com.tellelia.lansu.ui.activity.OrderActivity;
import com.tellelia.lansu.ui.activity.PersonInfoActivity;
import com.tellelia.lansu.ui.activity.PointCenterActivity;
import com.tellelia.lansu.ui.activity.SettingActivity;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.MinePresenter;
import com.tellelia.lansu.ui.mvp.view.MineView;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.tellelia.lansu.ui.widget.req.UploadImageInteract;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.shapview.RectImageView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MineFragment extends BaseFragment <MinePresenter>implements MineView, UploadImageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_avatar)
    RectImageView imgAvatar;
    @BindView(R.id.view_msg_points)
    View viewMsgPoints;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_points_number)
    TextView tvPointsNumber;
    @BindView(R.id.tv_pieces_number)
    TextView tvPiecesNumber;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.ll_order)
    BaseLinearLayout llOrder;
    @BindView(R.id.ll_collection)
    BaseLinearLayout llCollection;
    @BindView(R.id.ll_invitation)
    BaseLinearLayout llInvitation;
    @BindView(R.id.ll_settings)
    BaseLinearLayout llSettings;
    @BindView(R.id.ll_message)
    BaseLinearLayout llMessage;
    @BindView(R.id.card_integral_center)
    CardView llIntegralCenter;
    @BindView(R.id.card_card_center)
    CardView llCardCenter;
    @BindView(R.id.card_lansu_member)
    CardView llLansuMember;
    @BindView(R.id.tv_star_number)
    TextView tvStarNumber;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created at most once per fragment instance, so a repeated initThings does not attach and
     * register a second interact.
     */
    private UploadImageInteract iUploadInteract;

    /**
     * Last bean delivered by getData. It is null until the first response, which is why the click
     * cases that hand on user data check it first.
     */
    private UserInfoBean userInfoBean;
    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        if (iUploadInteract == null) {
            iUploadInteract = new UploadImageInteract();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }
        initRefresh();
        // Initial load; the result comes back asynchronously through getData.
        presenter.getUserInfo();
        // Alpha 00 in the ARGB string gives a fully transparent status bar color.
        StatusBarCompat.setStatusBarColor(getActivity(),Color.parseColor("#00ffffff"));
    }

    private void initRefresh(){
        // If the layout has no refresh view, the listener is simply not installed.
        if(refreshLayout!=null){
            // The three resources are the colors the spinner cycles through.
            refreshLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark,R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> res) {

    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onRefresh() {
        // getData turns the spinner off when this response arrives.
        presenter.getUserInfo();
    }

    /**
     * A single handler serves all ten listed ids and branches on the clicked view's id.
     */
    @OnClick({R.id.img_avatar, R.id.ll_info, R.id.ll_order, R.id.ll_collection, R.id.ll_invitation, R.id.ll_message, R.id.ll_settings,R.id.card_integral_center,R.id.card_card_center,R.id.card_lansu_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the info row share one action: they open PersonInfoActivity with the
            // whole bean under key "data".
            case R.id.img_avatar:
            case R.id.ll_info:
                if(userInfoBean!=null){
                    UiSwitch.bundle(getActivity(), PersonInfoActivity.class, new BUN().putP("data",userInfoBean).ok());
                }
                break;
            case R.id.ll_order:
                UiSwitch.single(getActivity(), OrderActivity.class);
                break;
            case R.id.ll_collection:
                UiSwitch.single(getActivity(), CollectionsActivity.class);
                break;
            case R.id.ll_invitation:
                UiSwitch.single(getActivity(), MyInvitationActivity.class);
                break;
            case R.id.ll_message:
                UiSwitch.single(getActivity(), MessageActivity.class);
                break;
            case R.id.ll_settings:
                UiSwitch.single(getActivity(), SettingActivity.class);
                break;
            case R.id.card_integral_center:
                if(userInfoBean!=null){
                    // Only the points value is handed on, as a string under key "points".
                    UiSwitch.bundle(getActivity(), PointCenterActivity.class, new BUN().putString("points",userInfoBean.getPoints()).ok());
                }
                break;
            case R.id.card_card_center:
                UiSwitch.single(getActivity(), CardTicketCenterActivity.class);
                break;
            case R.id.card_lansu_member:
                if(userInfoBean!=null){
                    // user_level must parse as an integer. For example, "2" or "3" opens
                    // LansuMember2Activity with the whole bean, while "1" or "0" opens
                    // LansuMemberActivity with only the user id under "userId".
                    if(Integer.parseInt(userInfoBean.getUser_level())>1){
                        UiSwitch.bundle(getActivity(), LansuMember2Activity.class, new BUN().putP("data",userInfoBean).ok());
                    }else{
                        UiSwitch.bundle(getActivity(), LansuMemberActivity.class, new BUN().putString("userId",userInfoBean.getId()).ok());
                    }

                }
                break;
            // Ids not listed above take no action.
            default:
        }
    }

    @Override
    public void getData(UserInfoBean userInfoBean) {
        // Cached first so the click handlers can use it even if a later view update fails.
        this.userInfoBean= userInfoBean;
        // Clears the spinner whether this call came from onRefresh, onHiddenChanged or the first
        // load.
        refreshLayout.setRefreshing(false);
        GlideUtils.lImg(getActivity(), userInfoBean.getAvatar(), imgAvatar, true);
        tvName.setText(userInfoBean.getNickname());
        tvPointsNumber.setText(String.format(getString(R.string.number_point_of), userInfoBean.getPoints()));
        tvPiecesNumber.setText(String.format(getString(R.string.number_piece_of), userInfoBean.getTicket_nums()));
        // An empty or null signature leaves whatever text tvBrief already shows.
        if(!TextUtils.isEmpty(userInfoBean.getSign())){
            tvBrief.setText(userInfoBean.getSign());
        }
        tvStarNumber.setText(userInfoBean.getChoujiang_nums());
        tvDays.setText(userInfoBean.getChoujiang_days());
        // Only the exact string "0" hides the dot. Any other value, null included, shows it; for
        // example "1" makes it visible.
        if("0".equals(userInfoBean.getIs_read())){
            viewMsgPoints.setVisibility(View.GONE);
        }else{
            viewMsgPoints.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it re-fetches user info and reapplies the
        // transparent status bar color.
        if(!hidden){
            onRefresh();
            StatusBarCompat.setStatusBarColor( getActivity(),Color.parseColor("#00ffffff"));
        }
    }
}
