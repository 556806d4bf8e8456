/*
 * Shows one post with its comment list and lets the user add a comment or reply to one. initThings
 * reads twitter_id and position from the intent extras and asks the presenter for the post.
 * ConditionDataInfo then fills the header and either starts the comment list load or shows the
 * empty placeholder. Tapping the compose bar, the placeholder or a comment opens input mode
 * through setVisibility("2") and showSoftInputFromWindow. The send button goes through
 * presenter.releaseIComment, and setItemView puts the new comment at the top and raises the shown
 * count; content, f_user_id, f_user_name, isClick and isflag carry the compose state between these
 * listeners and callbacks.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.adapter.ConditionDetailAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionComment;
import com.tellelia.lansu.ui.mvp.presenter.ConditionDetailPresenter;
import com.tellelia.lansu.ui.mvp.view.ConditionDetailView;
import com.tellelia.lansu.ui.widget.ArticleBottomCommentsView;
import com.tellelia.lansu.ui.widget.DynamicDetialsCommentsNormalView;
import com.tellelia.lansu.ui.widget.DynamicDetialsErrorView;
import com.tellelia.lansu.ui.widget.HeaderConditoin;
import com.tellelia.lansu.ui.widget.dialog.DynamicBottonArrowDialog;
import com.tellelia.lansu.utils.AndroidWorkaround;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.widget.irecyclerview.IRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the TextWatcher of the compose field, so content always holds that field's current
 * text.
 */
public class ConditionDetailActivity extends RVActivity<ConditionDetailPresenter> implements ConditionDetailView, TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.comment_normal)
    DynamicDetialsCommentsNormalView commentNormal;
    @BindView(R.id.dynamic_error)
    DynamicDetialsErrorView dynamicError;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.write_comments)
    ArticleBottomCommentsView writeComments;

    /**
     * Post id taken from the intent; it is used to load the post, to send comments, and is
     * returned by getParams_2. It stays null when the intent has no extras.
     */
    private String twitter_id;
    /**
     * Author id of the loaded post. Until ConditionDataInfo sets it, the header's menu button does
     * nothing; afterwards it is compared with the logged-in user id to pick the dialog mode.
     */
    private String taUserId;
    private HeaderConditoin headerConditoin;
    private ConditionDetailAdapter conditionDetailAdapter;
    /**
     * Mirrors the compose field through onTextChanged. It is null before the first edit, which
     * TextUtils.isEmpty treats as empty, so sending before typing only shows the toast.
     */
    private String content;
    int isFriend;
    int isCollect;
    /**
     * Reply target, set only by onItemClick; while both values stay empty, releaseIComment gets
     * empty strings for them.
     */
    private String f_user_id = "";
    private String f_user_name = "";
    private InputMethodManager imm;
    private String avatar;
    private String userName;
    /**
     * True after compose was opened by a tap; the header click handler uses it to hide the
     * keyboard once, then clears it.
     */
    boolean isClick;
    /**
     * List index received from the caller, sent back on RxBus in setDelSuccess.
     */
    private int position;
    Condition item;
    /**
     * Holds the post's name, talk_name and content, in that order, and is passed to the bottom
     * dialog.
     */
    private String[] clickTitleImage;
    /**
     * Starts true so the first compose opening may schedule a keyboard request; setVisibility("1")
     * also sets it back to true.
     */
    boolean isflag = true;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Relies on addHeader having already created headerConditoin, since it is used below.
        super.initThings(savedInstanceState);
        AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so the header stays unfilled and the list is never
        // loaded from here.
        if (bundle != null) {
            twitter_id = bundle.getString("twitter_id");
            position = bundle.getInt("position");
            presenter.getConditionDataInfo(twitter_id);
        }
        headerConditoin.setPresenter(presenter);
        avatar = SPUtil.getString(SpManage.USER_AVATAR);
        userName = SPUtil.getString(SpManage.USER_NAME);
    }


    @Override
    protected void addHeader() {
        super.addHeader();
        // The header is added to the list itself, so it scrolls together with the comments below
        // it.
        headerConditoin = new HeaderConditoin(getContext());
        iRecyclerView.addHeaderView(headerConditoin);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // A tap on a comment opens compose as a reply: the hint shows the commenter's name, and
        // that user becomes the reply target for the next send.
        ConditionComment commentData = (ConditionComment) item;
        isClick = true;
        setVisibility("2");
        showSoftInputFromWindow(writeComments.getEditContent());
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//调用系统输入法
        writeComments.getEditContent().setHint(getString(R.string.reply) + "：" + commentData.name);
        f_user_id = commentData.user_id;
        f_user_name = commentData.name;
    }

    /**
     * "1" collapses compose: it hides the dim overlay, makes the status bar fully transparent
     * (alpha 00), and shows the plain comment bar. Any other value shows the overlay, tints the
     * status bar half-transparent black (alpha 80), shows the input bar and focuses its field.
     */
    public void setVisibility(String data) {
        if (data.equals("1")) {
            isflag = true;
            tvBg.setVisibility(View.GONE);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
            commentNormal.setVisibility(View.VISIBLE);
            writeComments.setVisibility(View.GONE);
        } else {
            tvBg.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#80000000"), false);
            commentNormal.setVisibility(View.GONE);
            writeComments.setVisibility(View.VISIBLE);
            writeComments.getEditContent().setFocusable(true);
            writeComments.getEditContent().requestFocus();
        }
    }

    @Override
    public Object getParams_2() {
        // Returns the post id; it is null if the screen was opened without extras.
        return twitter_id;
    }

    public void showSoftInputFromWindow(EditText editText) {
        // Focus is taken at once; only the keyboard request is delayed and limited by isflag.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // isflag allows one delayed keyboard request at a time. It is set back to true when the
        // input collapses, by an empty send or a newly added comment.
        if (isflag) {
            isflag = false;
            // showSoftInput runs 200 ms later, after the visibility change above has been applied,
            // unless the screen has closed meanwhile (its views are unbound then).
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread; cancelling it inside the single run
                    // lets that thread end.
                    timer.cancel();
                    if (getContext() != null && writeComments != null) {
                        InputMethodManager inputManager =
                                (InputMethodManager) writeComments.getEditContent().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(writeComments.getEditContent(), 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerConditoin.getTvFriend().setOnClickListener(view -> {
            // Ignored until the post has loaded. Mode "1" is passed when the logged-in user wrote
            // the post, and "2" otherwise.
            if (!TextUtils.isEmpty(taUserId)) {
                headerConditoin.getTvFriend().setImageResource(R.drawable.ic_arrow_top);
                if (SPUtil.getString(SpManage.USER_ID).equals(taUserId)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), headerConditoin.getTvFriend(), item, presenter, "1", clickTitleImage);
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), headerConditoin.getTvFriend(), item, presenter, "2", clickTitleImage);
                }
                headerConditoin.getTvFriend().setImageResource(R.drawable.ic_arrow_bottom_gray);

            }

        });
        tvBg.setOnClickListener(view -> {
            setVisibility("1");
        });
        writeComments.getEditContent().addTextChangedListener(this);
        writeComments.getEditContent().setOnEditorActionListener((v, actionId, event) -> {
            // For send or unspecified actions this only warns on empty text; non-empty text is not
            // sent from the keyboard. Returning true consumes every editor action.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(content)) {
                    Toasts.toast(getContext(), getString(R.string.enter_comment_content));
                }
            }
            return true;
        });
        // The plain comment bar opens compose for a new top-level comment.
        commentNormal.setOnClickListener(view -> {
            isClick = true;
            setVisibility("2");
            showSoftInputFromWindow(writeComments.getEditContent());

        });

        // The empty placeholder in the header opens compose as well.
        headerConditoin.getNoData().setOnClickListener(view -> {
            isClick = true;
            setVisibility("2");
            showSoftInputFromWindow(writeComments.getEditContent());
        });
        //如果点击itemview 那么点击头部会隐藏输入框
        headerConditoin.setOnClickListener(view -> {
            if (isClick) {
                if (imm != null && writeComments.getEditContent() != null) {
                    imm.hideSoftInputFromWindow(writeComments.getEditContent().getWindowToken(), 0); //强制隐藏键盘
                }
                isClick = false;
            }
        });
        writeComments.getRbSend().setOnClickListener(view -> {
            // An empty send sets isflag back to true, so the next opening can schedule the
            // keyboard again.
            if (TextUtils.isEmpty(content)) {
                isflag = true;
                Toasts.toast(getContext(), getString(R.string.enter_comment_content));
            } else {
                // setText("") fires onTextChanged, so content becomes "" and a second tap shows
                // the toast instead of sending again.
                presenter.releaseIComment(twitter_id, content, f_user_id, f_user_name);
                writeComments.getEditContent().setText("");
                writeComments.getEditContent().clearFocus();
            }
        });
    }

    @Override
    public ConditionDetailPresenter createPresenter() {
        return new ConditionDetailPresenter();
    }

    @Override
    public BaseAdapter getAdapter() {
        // The adapter is kept in a field so setItemView can insert new comments into it.
        conditionDetailAdapter = new ConditionDetailAdapter(getContext());
        return conditionDetailAdapter;
    }

    @Override
    public void SetSuccess(ConditionComment item) {
        // Called by the presenter on success; it collapses compose and hides the keyboard. imm was
        // set in initThings.
        writeComments.getEditContent().clearFocus();
        setVisibility("1");
        imm.hideSoftInputFromWindow(writeComments.getEditContent().getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void ConditionDataInfo(Condition item) {
        this.item = item;
        isFriend = item.is_friend;
        taUserId = item.user_id;
        isCollect = item.is_collect;
        clickTitleImage = new String[]{item.name, item.talk_name, item.content};
        if (!TextUtils.isEmpty(item.comment) && Integer.parseInt(item.comment) > 0) {
            presenter.requestFirstRefresh();

        } else {
            headerConditoin.getNoData().setVisibility(View.VISIBLE);
        }
        headerConditoin.setData(item, presenter, this);

    }

    @Override
    public void Success(ConditionComment item) {
        // Same effect as SetSuccess except that the edit field keeps its focus.
        setVisibility("1");
        imm.hideSoftInputFromWindow(writeComments.getEditContent().getWindowToken(), 0); //强制隐藏键盘

    }

    @Override
    public void setItemView(ConditionComment data, int position) {
        // The first new comment replaces the empty placeholder.
        if (headerConditoin.getNoData().getVisibility() == View.VISIBLE) {
            headerConditoin.getNoData().setVisibility(View.GONE);
        }
        isflag = true;
        // A fresh copy is inserted at index 0 and the list scrolls to it, so the newest comment
        // shows first.
        conditionDetailAdapter.addItem(0, new ConditionComment(data.user_id, data.user_name, data.comment, data.comment_id, data.time, data.user_avatar, data.user_level, data.name, data.f_user_id, data.f_user_name));
        iRecyclerView.scrollToPosition(0);
        setVisibility("1");
        if (headerConditoin != null && !TextUtils.isEmpty(headerConditoin.getDynamicFunction().getTvCommentNum().getText().toString())) {

            // The count is raised from the shown text, for example "5" becomes "6". An empty label
            // becomes "1", and non-numeric text would throw NumberFormatException.
            int comment = Integer.parseInt(headerConditoin.getDynamicFunction().getTvCommentNum().getText().toString()) + 1;
            headerConditoin.getDynamicFunction().getTvCommentNum().setText(comment + "");
        } else {
            headerConditoin.getDynamicFunction().getTvCommentNum().setText("1");

        }
    }

    @Override
    public void setError() {
        // Shows the error view over the content; setSuess hides it again.
        dynamicError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSuess() {
        dynamicError.setVisibility(View.GONE);
    }

    @Override
    public void seAddFriend(String indexDateFriend) {
        // Only that exact label sets isFriend to 0 and shows the header button; any other value
        // sets 1 and hides it.
        if (indexDateFriend.equals("取消关注")) {
            isFriend = 0;
            headerConditoin.getTvFriend().setVisibility(View.VISIBLE);
        } else {
            isFriend = 1;
            headerConditoin.getTvFriend().setVisibility(View.GONE);
        }
    }

    @Override
    public void setDelSuccess() {

        // After a delete, RxBus subscribers receive code 29 with the caller's list position, and
        // then the screen closes.
        RxBus.getDefault().post(new Msg(29, position));
        finishActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Updates on every edit, including the programmatic clear after sending.
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_condition_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While compose is open, back only collapses it; super is skipped, so this press does
            // not leave the screen.
            if (writeComments.getVisibility() == View.VISIBLE) {
                setVisibility("1");

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onErrorFail(int errorType, String errorMsg, View.OnClickListener clickListener) {
        // The given type and message are ignored: it always shows type 2 with a fixed text and the
        // empty-state drawable, and only the click listener is passed through.
        super.onError(2, "暂无动态", getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), clickListener);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Keeps the status bar almost fully transparent (alpha 1 of 255) and moves ll down below
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
    }

}
