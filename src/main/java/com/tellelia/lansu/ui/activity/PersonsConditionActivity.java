/*
 * Shows a paged list of Condition posts under a ConditionHeaderView and fades a white title bar in
 * as the list is dragged down. RVActivity does the list work: this class supplies the presenter,
 * adapter, request parameters and header. The presenter calls back through the
 * PersonsConditionView methods to fill the header, store the paging cursor and report shares and
 * deletes. Share messages arrive over RxBus and go to the presenter. A picked or camera photo is
 * uploaded and then sent to the presenter as the header background.
 */
package com.tellelia.lansu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.adapter.PersonsConditionAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.tellelia.lansu.ui.mvp.presenter.UploadImageInteractUser;
import com.tellelia.lansu.ui.mvp.view.PersonsConditionView;
import com.tellelia.lansu.ui.widget.ConditionHeaderView;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.dialog.ConditionSingleDialog;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.ColorUtils;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.widget.Dialog;
import com.torverio.widget.LineView;
import com.torverio.widget.irecyclerview.IRecyclerView;

import io.reactivex.functions.Consumer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener itself, so initRefresh registers this activity
 * as the pull-to-refresh handler.
 */
public class PersonsConditionActivity extends RVActivity<PersonsConditionPresenter> implements PersonsConditionView, UploadImageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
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
    /**
     * Stays empty in this class, so initListeners always lets the header background open the
     * picker dialog.
     */
    private String user_id = "";
    private String type = "";
    private PersonsConditionAdapter personsConditionAdapter;
    /**
     * Sent as the third request parameter by getParams_2; nothing shown here changes it from 1.
     */
    private int twitter_on = 1;
    private ConditionHeaderView conditionHeaderView;
    /**
     * Read once in initThings; the scroll listener compares it with 960 to choose the fade range.
     */
    private int screenHeightPixels;
    private float height = 0f;
    /**
     * Holds the stream that getLoacalBitmap opens.
     */
    private FileInputStream fis;
    /**
     * Uploaded image string with its final character dropped; passed to presenter.setImageBg.
     */
    private String imageAvator;
    /**
     * Row index that deleteSuccess removes from the adapter.
     */
    private int position;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // Sends an analytics event through the Umeng agent each time the screen is set up.
        MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
        // Lays content out under the status bar and asks for dark status bar icons, so the
        // transparent bar from initBar sits over the header image.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        screenHeightPixels = UiUtils.getScreenHeightPixels(getContext());
        initRefresh();
        // The background request runs here only when the intent carried extras; onRefresh always
        // requests it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            presenter.getBgImage();
        }
        presenter.requestFirstRefresh();

        // The subscription is passed to addRxBus. Only msgId 2043 with subContent "7", the last
        // tag given to the adapter in getAdapter, is handled. Its title, subTitle and content go
        // to presenter.setShare as number, title and row index, and content must be a boxed
        // Integer for the cast to succeed.
        addRxBus(RxBus.getDefault().toObserverable(Msg.class)

                .doOnNext(new Consumer<Msg>() {
                    @Override
                    public void accept(Msg msg) throws Exception {
                        if (msg.msgId == 2043 && ((String) msg.subContent).equals("7")) {
                            String twitterNumber = msg.title;
                            String title = msg.subTitle;
                            int curPosition = (int) msg.content;
                            presenter.setShare(twitterNumber, curPosition, title);

                        }
                    }
                }).subscribe());
        initBar();
        height = (UiUtils.dp2Px(getContext(), 240) - bar.getHeight()) * 5;
        tvTitleName.setText(getString(R.string.my_dynamics));
        // Turning off change animations keeps rows from cross-fading when a single count such as
        // the share number is updated.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) iRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    private void initBar() {
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(Color.parseColor("#00000000"));
        tvTitleName.setVisibility(View.INVISIBLE);
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor that setPosition stores makes the first-page request start over
        // instead of continuing from the last page.
        presenter.listid = "";
        presenter.requestFirstRefresh();

        presenter.getBgImage();
    }

    @Override
    public void onItemClick(int position, Object item, View holder) {
        Condition condition = (Condition) item;
        // Opens the detail screen with the post id, its row index and this screen's tag as "type".
        UiSwitch.bundle(getContext(), ConditionDetailActivity.class,
                new BUN()
                        .putString("twitter_id", condition.twitter_id)
                        .putInt("position", position)
                        .putString("type", "PersonsConditionActivity")
                        .ok());

    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // The header is added before any rows, so it scrolls away with the list and the fade
        // distance is measured against it.
        conditionHeaderView = new ConditionHeaderView(getContext());
        iRecyclerView.addHeaderView(conditionHeaderView);
    }

    @Override
    public Object getParams_2() {
        // Fixed four-value parameter array; only the third slot varies, and it comes from
        // twitter_on.
        return new String[]{"3", "", String.valueOf(twitter_on), ""};
    }


    @Override
    public PersonsConditionPresenter createPresenter() {
        return new PersonsConditionPresenter();
    }

    @Override
    public BaseAdapter getAdapter() {
        // Passes the presenter and three string tags to the adapter. Stable ids let RecyclerView
        // keep row views across full data-set notifications.
        personsConditionAdapter = new PersonsConditionAdapter(getContext(), presenter, "1", "2", "7");
        personsConditionAdapter.setHasStableIds(true);
        return personsConditionAdapter;
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(v -> finishActivity());
        // user_id is always empty here, so this branch runs whenever the header exists.
        if (TextUtils.isEmpty(user_id)) {
            if (null != conditionHeaderView) {
                conditionHeaderView.getImageBg().setOnClickListener(v -> {
                    ConditionSingleDialog gridDialog = new ConditionSingleDialog((Activity) getContext());
                    gridDialog.show();
                });
            }
        }
        // Dereferenced without a null check, so conditionHeaderView must already be set by
        // addHeader when this runs.
        conditionHeaderView.getImageAvator().setOnClickListener(v -> {

        });
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isFirst turns true only on a user drag, so layout passes before the first drag
                // leave the bar as initBar set it; nothing here sets it back to false.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isFirst = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = getDistance();
                if (isFirst) {
                    // Back at the top, the bar returns to the transparent look with the white back
                    // icon.
                    if (distance == 0) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        line.setAlpha(0f);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                        llBottom.setBackgroundColor(Color.parseColor("#00000000"));
                        imgBack.setImageResource(R.drawable.ic_back_white);
                    } else if (dy > 0) {
                        // Screens up to 960 px tall use a 500 px range and taller ones use 1000
                        // px. For example, a distance of 450 gives alpha (450-400)/500 = 0.10 on a
                        // 960 px screen and 0.05 on a 1920 px one.
                        if (screenHeightPixels <= 960) {
                            setBarVisibility(distance, 500);
                        } else {
                            setBarVisibility(distance, 1000);
                        }
                    }
                }
            }
        });
    }



    /**
     * Inside the range, alpha = (distance - 400) / strat_change, rounded to two decimals and
     * floored at 0. For example, 700 with 1000 gives 0.30, so the title gets 0.3 and the
     * background gets alpha 76. Past the range the bar turns fully opaque. A distance exactly equal to
     * strat_change matches neither branch.
     */
    private void setBarVisibility(int distance, int strat_change) {
        if (distance > 0 && distance < strat_change) {
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            // US symbols keep the decimal separator a dot, so Float.parseFloat can read the
            // formatted text in any device locale.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            float alpha = Math.max(0f, Float.parseFloat(df.format((float) (distance - 400) / strat_change)));
            int color = Color.parseColor("#FFFFFF");
            int colorWithAlpha = ColorUtils.getColorWithAlpha(color, (int) (255 * alpha));
            bar.setBackgroundColor(colorWithAlpha);
            llBottom.setBackgroundColor(colorWithAlpha);
            tvTitleName.setAlpha(alpha);
            line.setAlpha(alpha);
        } else if (distance > strat_change) {
            bar.setBackgroundColor(Color.parseColor("#ffffff"));
            llBottom.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitleName.setAlpha(1f);
            bar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line.setAlpha(1f);
            tvTitleName.setVisibility(View.VISIBLE);
            // Replaces the white back icon that was set at distance 0, so it shows on the
            // now-white bar.
            imgBack.setImageResource(R.drawable.icon_arrow_left);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent and offsets the header view so its content clears the
        // status bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, conditionHeaderView);
    }

    boolean isFirst = false;

    /**
     * Estimates scroll offset from the first attached child, assuming every row above it is as
     * tall as that child. For example, first visible position 2, child height 300 and decorated
     * bottom 120 give 3 × 300 − 120 = 780.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstItem = iRecyclerView.getChildAt(0);
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int itemHeight = firstItem.getHeight();
        int listViewHeight = iRecyclerView.getHeight();
        int itembottom = layoutManager.getDecoratedBottom(firstItem);
        int distance = (firstItemPosition + 1) * itemHeight - itembottom;
        return distance;
    }

    @Override
    public void deleteSuccess() {

        // Removes the row at the stored position, then lowers the header's like count by one and
        // writes it back to both the text and the header field.
        personsConditionAdapter.remove(position);
        if (null != conditionHeaderView) {
            int num = conditionHeaderView.getLikes_num() - 1;
            conditionHeaderView.getTvLikeCount().setText("" + num);
            conditionHeaderView.setLikes_num(num);
        }
    }

    @Override
    public void setBgImage(ConditionBgImage mBean) {
        tvTitleName.setText(getString(R.string.my_dynamics));
        // Resets the title text along with passing the new background to the header.
        conditionHeaderView.setBgImage(mBean);

    }

    @Override
    public void setTaBgImage(ConditionBgImage mBean) {

    }

    @Override
    public void setNewsData(News result) {
        conditionHeaderView.setData(result);
    }

    @Override
    public void setPosition(String str) {
        // Stores the paging cursor the presenter sends for the next request; onRefresh clears it.
        presenter.listid = str;
    }

    @Override
    public void setShareSuccess(int curPosition, String num, boolean ok) {
        if (ok) {
            try {
                // An index that is out of range or points at a non-Condition item throws, and the
                // catch leaves the list unchanged.
                Condition condition = (Condition) personsConditionAdapter.getData().get(curPosition);
                condition.zhuanfa_num = num;
                personsConditionAdapter.notiDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void changeBgImage() {
        presenter.getBgImage();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_persons_condition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is the image picker; its chosen paths come back under "select_result".
        if (requestCode == 111 && resultCode == RESULT_OK && null != data) {
            if (null != conditionHeaderView) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                UploadImageInteractUser addImageInteractUser = new UploadImageInteractUser();
                addImageInteractUser.attachView(this);
                // Registers the uploader with the activity as well as attaching this view to it.
                addInteract(addImageInteractUser);
                Dialog.showProgressingDialog(this);
                addImageInteractUser.uploadImage("user", path, new Consumer<String>() {
                    @Override
                    public void accept(String mImage) throws Exception {
                        // An empty upload result is ignored and nothing is sent to the presenter.
                        if (TextUtils.isEmpty(mImage)) {
                            return;
                        }
                        // Drops the last character of the returned string before it is used as the
                        // background.
                        imageAvator = mImage.substring(0, mImage.length() - 1);
                        Dialog.dismissProgressDialog();
                        presenter.setImageBg(imageAvator);
                    }
                });
            }
        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {

            if (ImageSelectorUtils.tempFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String realFilePath = ImageSelectorUtils.tempFile.getAbsolutePath();
            Dialog.showProgressingDialog(this);
            ArrayList<String> mImages = new ArrayList<String>();
            mImages.add(realFilePath);
            UploadImageInteractUser addImageInteractUser = new UploadImageInteractUser();
            addImageInteractUser.attachView(this);
            addInteract(addImageInteractUser);
            addImageInteractUser.uploadImage("user", mImages, new Consumer<String>() {
                @Override
                public void accept(String mImage) throws Exception {
                    if (TextUtils.isEmpty(mImage)) {
                        return;
                    }
                    imageAvator = mImage.substring(0, mImage.length() - 1);
                    Dialog.dismissProgressDialog();
                    presenter.setImageBg(imageAvator);
                }
            });
        }
    }

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> arr) {

    }

    @Override
    public void setAttention(String status) {

    }

    /**
     * Decodes the file at the given path into a Bitmap. It returns null if the file cannot be
     * opened, and BitmapFactory also returns null for data it cannot decode.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Reports RESULT_OK to the caller, then drops the adapter and header references.
        setResult(RESULT_OK);
        super.onDestroy();
        if (null != personsConditionAdapter) {
            personsConditionAdapter = null;
        }
        if (null != conditionHeaderView) {
            conditionHeaderView = null;
        }
        finish();
    }
}
