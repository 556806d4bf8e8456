/*
 * Shows the detail of one scenic activity, chosen by an int id from the launching intent, and lets
 * the user share it, toggle a favourite and open a sign-up screen. initThings asks the presenter
 * for the detail, and the presenter answers through setActivity. setActivity stores the detail in
 * data, sets the apply button from the state code, and fills the texts, banner and web content.
 * Pull-to-refresh repeats the same request with the stored id. The favourite flag status is copied
 * from each loaded detail and flipped locally in collected after a collection call returns.
 */
package com.tellelia.lansu.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.githang.statusbar.StatusBarCompat;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.dialog.ShareDialog;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.ActivityDetail;
import com.tellelia.lansu.ui.mvp.presenter.ScenicSpotPresenter;
import com.tellelia.lansu.ui.mvp.view.ScenicSpotView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 景区详情页面，可以进行报名预约
 */
public class ScenicSpotActivity extends BaseActivity<ScenicSpotPresenter> implements ScenicSpotView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_recommend)
    RoundImageView ivRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.banner_scenic)
    BGABanner bannerScenic;
    @BindView(R.id.tv_date)
    TextImageView tvDate;
    @BindView(R.id.tv_place)
    TextImageView tvPlace;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.web_spot)
    WebView webSpot;
    @BindView(R.id.srl_scenic_spot)
    SwipeRefreshLayout srlScenicSpot;
    @BindView(R.id.lay_body)
    RelativeLayout layBody;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Read from the intent extras and stays 0 when no extras were passed; onRefresh still requests
     * with this value.
     */
    private int activity_id;
    /**
     * Last detail received by setActivity; null until the first response, so share and apply taps
     * do nothing before then.
     */
    private ActivityDetail data;
    /**
     * Kept in step with the ivCollection icon: setActivity copies it from the detail and collected
     * flips it between 0 and 1; any other value matches no case and changes neither.
     */
    private int status;//0，可收藏；1，已收藏

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made here, so the page fills only after a manual
        // pull-to-refresh.
        if (bundle != null) {
            activity_id = bundle.getInt("activity_id");
            //请求景区详情
            getP().getActivity(activity_id);
        }
        //设置下拉刷新控件
        srlScenicSpot.setColorSchemeResources(R.color.colorAccent);
        srlScenicSpot.setOnRefreshListener(this);
        // Only state "1" in setActivity enables the button again, so it stays disabled until a
        // response with that state arrives.
        btnApply.setEnabled(false);//当请求数据成功之后，才设置为可点击
    }

    @Override
    public ScenicSpotPresenter createPresenter() {
        return new ScenicSpotPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scenic_spot;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.btn_apply, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //分享
                if (data != null) {
                    // The share link is built from activity_id, so id 42 gives a link ending in
                    // share.html?id=42; the detail's inside_url is passed as the last share
                    // argument.
                    new ShareDialog(this)
                            .setShareContent(data.getTitle(),
                                    String.format("https://webapp.tourapp.example/app/share.html?id=%s", activity_id),
                                    data.getShareContent(),
                                    data.getInside_url())
                            .show();
                }
                break;
            case R.id.iv_collection:
                //收藏
                switch (status) {
                    case 0:
                        presenter.collection("", String.valueOf(activity_id));
                        break;
                    case 1:
                        presenter.collection(String.valueOf(activity_id), "");
                        break;
                }
                break;
            case R.id.btn_apply:
                //预约
                if (data != null) {
                    // Hands the whole loaded detail to ApplyInputActivity under the key "data".
                    UiSwitch.bundle(this, ApplyInputActivity.class, new BUN()
                            .putP("data", data)
                            .ok());
                }
                break;
        }
    }

    /**
     * 景区详情请求返回
     */
    @Override
    public void setActivity(ActivityDetail data) {
        this.data = data;
        //关闭下拉显示进度的回调
        srlScenicSpot.setRefreshing(false);
        if (data != null) {
            //获取活动状态
            String state = data.getState();
            // Only "1" makes cardBottom visible; the other codes leave its visibility as it was.
            // "3" disables the button without changing its text, and an unknown code changes
            // nothing. The grey background set for "2" is never reset by the other cases.
            switch (state) {
                case "0"://即将开启
                    btnApply.setEnabled(false);
                    btnApply.setText("即将开启");
                    break;
                case "1"://立即报名
                    btnApply.setEnabled(true);
                    btnApply.setText("立即报名");
                    cardBottom.setVisibility(View.VISIBLE);
                    break;
                case "2"://报名结束
                    btnApply.setEnabled(false);
                    btnApply.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    btnApply.setText("报名结束");
                    break;
                case "3":
                    btnApply.setEnabled(false);
                    break;
            }
            //从活动详情渲染数据
            tvTitle.setText(data.getTitle());
            tvRecommend.setText(data.getTitle());
            tvDate.setText(data.getDoing_time());
            tvPlace.setText(data.getEnd_place());
            tvApplyTime.setText("报名时间：" + data.getStart_time() + " 至 " + data.getEnd_time());
            initWeb(data.getContent());
            //图片轮播
            List<String> urls = new ArrayList<>();
            // A comma-separated value becomes one URL per part, so "a.jpg,b.jpg" gives two banner
            // pages; without a comma the whole string is a single page.
            if (data.getBanner_url().contains(",")) {
                String ids[] = data.getBanner_url().split(",");
                urls = new ArrayList<>(Arrays.asList(ids));
            } else {
                urls.add(data.getBanner_url());
            }
            // Each banner page loads its URL string into that page's ImageView through GlideUtils.
            bannerScenic.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                GlideUtils.lImg(getContext(), model, itemView);
            });
            bannerScenic.setData(urls, null);
            // Pages advance every 6000 ms.
            bannerScenic.setAutoPlayInterval(6000);
            this.status = data.getStatus();
            switch (status) {
                case 0:
                    ivCollection.setImageResource(R.drawable.ic_heart_white2);
                    break;
                case 1:
                    ivCollection.setImageResource(R.drawable.ic_heart_red2);
                    break;
            }
            // Loads the same inside_url that the share dialog uses.
            GlideUtils.lImg(this, data.getInside_url(), ivRecommend);
        }
    }

    /**
     * 收藏之后
     */
    @Override
    public void collected(RES res) {
        // The RES argument is not read; the state flips from the value held before the tap, so the
        // icon stays correct only with exactly one callback per collection call.
        switch (status) {
            case 0:
                status = 1;
                ivCollection.setImageResource(R.drawable.ic_heart_red2);
                break;
            case 1:
                status = 0;
                ivCollection.setImageResource(R.drawable.ic_heart_white2);
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        //这里主动请求一下数据
        getP().getActivity(activity_id);
    }

    //设置状态栏颜色
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //设置标题栏下的透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * Turns the detail HTML into web view content. If the HTML has img tags, each image gets an
     * inline style that fits it to the view width, and the re-serialised jsoup document is loaded.
     * Otherwise the original string is loaded unchanged.
     */
    private void initWeb(String htmlData) {
        WebSettings webSettings = webSpot.getSettings();
        //让webview支持http和https
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http resources such as images;
            // setMixedContentMode exists only from API 21, hence the check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置不支持缩放
        webSettings.setSupportZoom(false);
        webSpot.setVerticalScrollBarEnabled(false);
        webSpot.setHorizontalScrollBarEnabled(false);
        //设置webview支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//设置是否阻止网络图像加载
        org.jsoup.nodes.Document doc = Jsoup.parse(htmlData);
        {
            //获取图片内容,如果有
            Elements element = doc.getElementsByTag("img");
            int size = element.size();
            if (size == 0) {
                // With a null base URL, relative paths in the HTML have nothing to resolve
                // against.
                webSpot.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            } else {
                //图片宽度自适应屏幕，处理完最后一张后加载
                for (int i = 0; i <= size; i++) {
                    element.get(i).attr("src");
                    // Replaces any inline style the image already had.
                    element.get(i).attr("style", "width: 100%; height: auto;");
                    if (i == size - 1) {
                        webSpot.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
