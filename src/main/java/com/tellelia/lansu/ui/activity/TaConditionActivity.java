/*
 * Shows one user's feed of Condition posts in a pull-to-refresh list with a profile header, driven
 * by the user_id and type extras of the launching intent. The presenter loads the list and the
 * header background image and answers through the TaConditionView callbacks. RxBus messages and
 * the Handler given to the adapter feed row refreshes, share requests and follow-state changes
 * back into this screen. Scrolling fades the title bar from transparent to white. When type is "3"
 * no header is built, and conditionTaHeaderView stays null.
 */
package com.tellelia.lansu.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.TaConditionAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.tellelia.lansu.ui.mvp.presenter.TaConditionPresenter;
import com.tellelia.lansu.ui.mvp.view.TaConditionView;
import com.tellelia.lansu.ui.widget.ConditionTaHeaderView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.ColorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.widget.LineView;
import com.torverio.widget.irecyclerview.IRecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * description ：ta动态
 */
public class TaConditionActivity extends RVActivity<TaConditionPresenter> implements TaConditionView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bar)
    FrameLayout bar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private int screenHeightPixels;//屏幕高

    private ConditionTaHeaderView conditionTaHeaderView;

    /**
     * Empty until initThings reads the user_id extra; it is then used for the background image
     * request, the follow request and getParams_2.
     */
    private String user_id="";
    /**
     * Defaults to "1" only when there are no extras; a present bundle overwrites it, with null if
     * the key is absent, and addHeader treats null like any non-"3" value.
     */
    private String istype="1";
    private TaConditionAdapter taConditionAdapter;

    /**
     * Created on the main thread and handed to TaConditionAdapter; its messages carry a "type" of
     * "0" or "1" in their data bundle, which switches the header to unfollowed or followed, and
     * any other type is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data!=null){
                String type = data.getString("type");
               if (type.equals("0")){//取消关注,切变化状态
                   if (conditionTaHeaderView!=null){
                       setHeaderAttentionStatus("0");
                   }
               }else if (type.equals("1")){//关注
                   if (conditionTaHeaderView!=null){
                       setHeaderAttentionStatus("1");
                   }
               }
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ta_condition;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Lets content draw under the status bar with dark status-bar icons; setStarBr then sizes
        // the tv spacer so the title bar sits below the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStarBr();
        initRefresh();
        screenHeightPixels = UiUtils.getScreenHeightPixels(getContext());
        Bundle bundle = getIntent().getExtras();
        // The background image is requested only when extras exist, but the list refresh below
        // always runs.
        if (bundle != null) {
            user_id = bundle.getString("user_id");
            istype = bundle.getString("type");
            presenter.getTaBgImage(user_id);
        }
        presenter.requestDataRefresh();
        //动态监听
        addRxBus(RxBus.getDefault().toObserverable(Msg.class).subscribe(msg -> {
            // Message 78 with title "ta" refreshes the single row at the position carried in
            // content; any other title is ignored here.
            if (msg.msgId == 78) {//判断修改了
                int position = (int) msg.content;
                String name = msg.title;
                if (name.equals("ta")){
                    if (taConditionAdapter != null) {
                        taConditionAdapter.notiItemChanged(position);
                    }
                }
            }else if (msg.msgId == 2043) {
                if (((String)msg.subContent).equals("4")){//代表分享TA的
                    String title = msg.title;
                    String subTitle = msg.subTitle;
                    int position = (int) msg.content;
                    presenter.setShare(title,position,subTitle);
                }
            }
        }, Throwable::printStackTrace));
        tvTitleName.setText(R.string.ta_dynamic);
        // Turning off change animations makes notiItemChanged redraw a row in place instead of
        // cross-fading it.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) iRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Below API 19 the spacer is left as laid out; otherwise it takes the status bar's height in
     * pixels and becomes visible.
     */
    public void setStarBr() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = UiUtils.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv.setLayoutParams(layoutParams);
        tv.setVisibility(View.VISIBLE);
    }
    @Override
    public void onRefresh() {
        ((TaConditionPresenter)presenter).listid="";//初始化
        presenter.requestDataRefresh();
        presenter.getTaBgImage(user_id);
    }

    @Override
    public BaseAdapter getAdapter() {
        // Reads type straight from the extras rather than from istype, so the adapter receives the
        // intent's value whenever the base class asks for it; "4" and the shared handler are
        // passed along with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            istype = bundle.getString("type");
        }
        taConditionAdapter = new TaConditionAdapter(getContext(), presenter, istype, "4", handler);
        // Stable ids let RecyclerView keep row identity across notiDataSetChanged calls.
        taConditionAdapter.setHasStableIds(true);
        return taConditionAdapter;
    }

    @Override
    public void onItemClick(int position, Object bean, View view) {
        // Opens the detail screen with the post's twitter_id, its list position and this class's
        // simple name as type.
        Condition condition = (Condition) bean;
        //跳转详情
        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN()
                .putString("twitter_id",condition.twitter_id)
                .putInt("position", position)
                .putString("type","TaConditionActivity")
                .ok());
    }

    @Override
    public void setTaBgImage(ConditionBgImage conditionBgImage) {
        conditionTaHeaderView.setBgImage(conditionBgImage);
    }

    @Override
    public Object getParams_2() {
        // The presenter receives a four-slot array with user_id in the second slot and "0" in the
        // third; the other two slots are empty strings.
        return new String[]{"", user_id,"0",""};
    }
    @Override
    protected void addHeader() {
        //type为"3"时不添加头部
        if (!TextUtils.isEmpty(istype)&&istype.equals("3")){

        }else {
            // Runs only when istype is not "3" (null and empty included); with "3"
            // conditionTaHeaderView stays null, which the null checks in the handler, setAttention
            // and initListeners rely on.
            super.addHeader();
            conditionTaHeaderView = new ConditionTaHeaderView(getContext());
            iRecyclerView.addHeaderView(conditionTaHeaderView);
        }

    }

    @Override
    public void initListeners() {
        //头部点击
        imgBack.setOnClickListener(v -> finishActivity());
        // The follow button is wired only if addHeader built the header; a tap sends user_id to
        // presenter.setAttention.
        if (conditionTaHeaderView != null) {
            conditionTaHeaderView.getTvAttention().setOnClickListener(v -> {
                presenter.setAttention(user_id);
            });
        }
        //移动监听来改变滚动变化
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a real drag arms the fading below, so scroll events before the first touch
                // leave the bar as laid out.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isFirst = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = getDistance();
                if (isFirst) {
                    // At the top, or while scrolling up within 816 px of it, the bar turns fully
                    // transparent with the white back icon; scrolling down beyond that goes to
                    // setBarVisibility with a 1200 px limit, and scrolling up beyond 816 px
                    // changes nothing.
                    if (distance == 0 || (dy < 0 && distance <= 816)){
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                        llBottom.setBackgroundColor(Color.parseColor("#00000000"));
                        imgBack.setImageResource(R.drawable.ic_back_white);
                    }else {
                        if (dy > 0) {
                            setBarVisibility(distance, 1200);
                        }
                    }

                }
            }
        });

    }

    /**
     * Set true on the first drag and never reset, so the scroll styling stays inactive until the
     * user has dragged the list once.
     */
    private boolean isFirst = false;

    /**
     * a = (distance - 400) / distanceStart, rounded to two decimals and floored at 0. For distance
     * 1000 and start 1200, a = 0.50 and the background alpha is 127. When distance equals
     * distanceStart, neither branch runs and nothing changes.
     */
    private void setBarVisibility(int distance, int distanceStart) {
        if (distance > 0 && distance < distanceStart) {
            // Inside the fade range the divider is hidden while title and background fade
            // together; past distanceStart everything turns opaque, the divider shows and the back
            // icon switches to the dark arrow.
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            float a = (float) (distance - 400) / distanceStart;
            // Formatting with Locale.US keeps a dot as the decimal separator, so Float.parseFloat
            // can read the value back under locales that use a comma.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            a = Math.max(0f, Float.parseFloat(df.format(a)));
            int mColor = Color.parseColor("#FFFFFF");
            int col = ColorUtils.getColorWithAlpha(mColor,(int)(255*a));//0~255
            bar.setBackgroundColor(col);
            llBottom.setBackgroundColor(col);
            tvTitleName.setAlpha(a);
            line.setAlpha(a);
        } else if (distance > distanceStart) {
            bar.setBackgroundColor(Color.WHITE);
            llBottom.setBackgroundColor(Color.WHITE);
            tvTitleName.setAlpha(1);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1);
            tvTitleName.setVisibility(View.VISIBLE);
            imgBack.setImageResource(R.drawable.icon_arrow_left);
        }
    }

    /**
     * Estimates the scrolled distance by treating every item above as tall as the first visible
     * child: a 500 px child at position 2 with its bottom at 200 px gives 500 × 3 − 200 = 1300. A
     * fully shown first item at position 0 has bottom equal to height, giving 0.
     */
    private int getDistance() {
        LinearLayoutManager manager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstVisibleView = iRecyclerView.getChildAt(0);
        int itemHeight = firstVisibleView.getHeight();
        return itemHeight * (manager.findFirstVisibleItemPosition() + 1) - manager.getDecoratedBottom(firstVisibleView);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Hands the header to StatusBarUtil as the view placed under the translucent status bar,
        // with alpha 1.
        StatusBarUtil.setTranslucentForImageView(this, 1, conditionTaHeaderView);
    }

    @Override
    public void setAttention(String str) {
        if (conditionTaHeaderView!=null){
            // Only the exact success text from the presenter counts as followed; any other text
            // puts the header into the unfollowed state.
            if ("关注成功".equals(str)){
                setHeaderAttentionStatus("1");
            }else {
                setHeaderAttentionStatus("0");
            }
        }
    }

    //赋值状态
    private void setHeaderAttentionStatus(String str){
        // Switches the follow button's text and background and moves the header's follower count
        // by one, e.g. "5" becomes "6" on follow and "4" on unfollow, with "0" to "1" and "1" to
        // "0" set directly; the adapter then receives the same state as an int.
        if (str.equals("1")){
            conditionTaHeaderView.getTvAttention().setText(getContext().getString(R.string.has_been_focused_on));
            conditionTaHeaderView.getTvAttention().setBackgroundResource(R.drawable.bg_ta_header_attention_cancle);
            //同时处理粉丝
            String friend_num = conditionTaHeaderView.getFriend_num();
            //判断值为0的时候，还需要判断
            if (!TextUtils.isEmpty(friend_num)&&"0".equals(friend_num)){
                conditionTaHeaderView.getTvFensiCount().setText("1");
                conditionTaHeaderView.setFriend_num("1");
            }else {
                int i = Integer.parseInt(friend_num);
                i++;
                conditionTaHeaderView.setFriend_num(""+i);
                conditionTaHeaderView.getTvFensiCount().setText(""+i);
            }
        }else {
            conditionTaHeaderView.getTvAttention().setText(R.string.focus_on);
            conditionTaHeaderView.getTvAttention().setBackgroundResource(R.drawable.bg_ta_header_attention);
            String friend_num = conditionTaHeaderView.getFriend_num();
            //判断值为1的时候
            if ("1".equals(friend_num)){
                conditionTaHeaderView.setFriend_num("0");
                conditionTaHeaderView.getTvFensiCount().setText("0");
            }else {
                int i = Integer.parseInt(friend_num);
                i--;
                conditionTaHeaderView.setFriend_num(""+i);
                conditionTaHeaderView.getTvFensiCount().setText(""+i);
            }
        }
        // str is "0" or "1" from both callers, the Handler and setAttention, so parseInt gets a
        // digit.
        taConditionAdapter.setIsFriend(Integer.parseInt(str));
    }

    /**
     * Stores the value the presenter reports as listid; onRefresh clears it again.
     */
    @Override
    public void setPosition(String position) {
        ((TaConditionPresenter)presenter).listid=position;
    }

    @Override
    public void setShareSuccess(int position,String str,boolean isSetSub) {
        // Only with isSetSub is the post's zhuanfa_num replaced by str and the list redrawn; a bad
        // position or a non-Condition row throws inside the try and leaves the list unchanged.
        if (isSetSub){
            try {
                Condition condition = (Condition) taConditionAdapter.getData().get(position);
                condition.zhuanfa_num=str;
                taConditionAdapter.notiDataSetChanged();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void deleteSuccess() {
        //无需其他操作了
    }




    @Override
    public TaConditionPresenter createPresenter() {
        return new TaConditionPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taConditionAdapter != null) {
            // Drops the base class's adapter reference when this screen created its own adapter.
            adapter = null;
        }
        finish();
    }

    @Override
    public void setBgImage(ConditionBgImage conditionBgImage) {

    }

    @Override
    public void setNewsData(News news) {
        //不处理
    }
}
