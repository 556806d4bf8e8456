/*
 * Builds a comment input bar in which the user switches between the soft keyboard and a paged
 * emoji panel, with a live character counter against a 300 limit. init inflates the layout and
 * looks up the views, then initThing builds the emoji pages and indicator, and only then
 * initListener wires the toggles, since both steps read the looked-up fields. The emoji
 * ViewPager's visibility is the shared state that decides which input mode is active: the toggle
 * button, the focus listener, setGone and setVisible all read or flip it together with the
 * keyboard. Hosts use the getters and changeFocus to attach send handling and reply hints.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tellelia.lansu.R;
import com.tellelia.lansu.constants.EmojiString;
import com.tellelia.lansu.ui.adapter.EmotionGridViewAdapter;
import com.tellelia.lansu.ui.widget.itemdecoration.EmotionPagerAdapter;
import com.tellelia.lansu.utils.GlobalOnItemClickManagerUtils;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleBottomCommentsView extends LinearLayout {

    private BaseView view;
    private InputMethodManager imm; //输入法管理


    private TextView rbSend;

    private EditText editContent;

    private TextView tvEtNum;

    private ImageView ivEmojiKeyboard;

    /**
     * Paged emoji grids; its visibility marks emoji mode, and llPointGroup shows which page is
     * current.
     */
    private ViewPager conditionDetailVp;
    private EmojiIndicatorView llPointGroup;

    public ArticleBottomCommentsView(Context context) {
        this(context, null);
    }

    public ArticleBottomCommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleBottomCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }inflate(context, R.layout.widget_articles_bottom_comments, this);

        imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));

        editContent = this.findViewById(R.id.edit_content);
        tvEtNum = this.findViewById(R.id.tv_et_num);
        ivEmojiKeyboard = this.findViewById(R.id.iv_emojiKeyboard);
        rbSend = this.findViewById(R.id.rb_send);
        conditionDetailVp = this.findViewById(R.id.condition_detail_vp);
        llPointGroup = this.findViewById(R.id.ll_point_group);
        initThing();
        initListener();

    }


    private void initListener() {

        ivEmojiKeyboard.setOnClickListener(v -> {
            // 切换表情面板与软键盘
            if (conditionDetailVp.getVisibility() == View.GONE) {
                // Opening the panel resets it to the first page; if the editor held focus,
                // clearing it also fires the focus listener's loss branch, which shows the panel
                // as well.
                conditionDetailVp.setCurrentItem(0);
                editContent.clearFocus();
                setVisible();
            } else {
                // Closing the panel toggles the keyboard back up with "2" rather than hiding it
                // with "1", then returns focus to the editor for typing.
                setGone("2");
                editContent.setFocusable(true);
                editContent.requestFocus();
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads length/300: empty text or up to 300 characters stays grey,
                // while anything longer, say 301 characters, shows 301/300 in red and raises a
                // toast on each change.
                if (TextUtils.isEmpty(s.toString())) {
                    tvEtNum.setText("0/300");
                    tvEtNum.setTextColor(Color.parseColor("#aaaaaa"));
                } else if (s.toString().length() > 300) {
                    tvEtNum.setText(s.toString().length() + "/300");
                    tvEtNum.setTextColor(Color.parseColor("#ff6876"));
                    Toasts.toast(getContext(), "超过字数限制了");
                } else {
                    tvEtNum.setText(s.toString().length() + "/300");
                    tvEtNum.setTextColor(Color.parseColor("#aaaaaa"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editContent.setOnEditorActionListener((v, actionId, event) -> {
            //点击发送按钮的时候回调--空内容
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND)) {
                //判断评论内容是否为空
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    Toasts.toast(getContext(), getContext().getString(R.string.enter_comment_content));
                    return true;
                }
            }
            // Every editor action is reported as handled, so the IME's default action for Enter or
            // Send does not run.
            return true;
        });

        editContent.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus while the emoji panel is open closes it and brings the keyboard back;
            // losing focus opens the panel on its first page.
            if (hasFocus) {
                if (conditionDetailVp.getVisibility() == View.VISIBLE) {
                    setGone("2");
                    editContent.setFocusable(true);
                    editContent.requestFocus();
                }
            } else {
                editContent.clearFocus();
                conditionDetailVp.setCurrentItem(0);
                setVisible();
            }
        });


    }


    private void initThing() {
        initEmotion();
        GlobalOnItemClickManagerUtils.getInstance(getContext()).attachToEditText(editContent);
        conditionDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the previously selected page so the indicator can animate from it to the
            // new one; it starts at 0 to match the first page shown.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                llPointGroup.playByStartPointToNext(oldPagerPos, i);
                oldPagerPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initEmotion() {
        // Worked sizes at 1080 px wide with 12 dp = 36 px: columnWidth = (1080 − 8·36) / 7 = 113
        // px, and page height ivHeight = 113·2 + 36·6 = 442 px; the eight gaps cover left and
        // right padding plus six spaces between seven columns.
        int screenWidthPixels = UiUtils.getScreenWidthPixels(getContext());
        int gvSpace = UiUtils.dp2px(getContext(), 12);
        int columnWidth = (screenWidthPixels - gvSpace * 8) / 7;
        int ivHeight = columnWidth * 2 + gvSpace * 6;
        List<GridView> gvLists = new ArrayList<>();
        final String[] Emojis = EmojiString.Emojis;
        List<String> strings = new ArrayList<>();
        // 每20个表情一页
        for (String Emoji : Emojis) {
            strings.add(Emoji);
            if (strings.size() == 20) {
                gvLists.add(createEmotionGridView(strings, screenWidthPixels, gvSpace, columnWidth, ivHeight));
                strings = new ArrayList<>();
            }
        }
        // A final partial page holds the leftovers, so 45 emojis give pages of 20, 20 and 5; an
        // exact multiple of 20 adds no empty page.
        if (strings.size() > 0) {
            gvLists.add(createEmotionGridView(strings, screenWidthPixels, gvSpace, columnWidth, ivHeight));
        }
        // The indicator gets one dot per page, and the pager is sized to exactly one grid page so
        // the panel height matches the grids.
        llPointGroup.initIndicator(gvLists.size());
        EmotionPagerAdapter emotionPagerAdapter = new EmotionPagerAdapter(gvLists);
        conditionDetailVp.setAdapter(emotionPagerAdapter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidthPixels, ivHeight);
        conditionDetailVp.setLayoutParams(layoutParams);
    }


    private GridView createEmotionGridView(final List<String> emotionNames, int gvWidth, int padding, int itemWidth, int gvHeight) {
        GridView gv = new GridView(getContext());
        // Each page is a 7-column grid whose padding and horizontal spacing equal the gvSpace used
        // in the width formula, so the computed column width fits; vertical spacing is doubled.
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding * 2);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(gvWidth, gvHeight);

        gv.setLayoutParams(lp);
        EmotionGridViewAdapter gridViewAdapter = new EmotionGridViewAdapter(getContext(), emotionNames, itemWidth);
        gv.setAdapter(gridViewAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> {
            if (position == parent.getAdapter().getCount() - 1) {
                // 如果点击了最后一个回退按钮,则调用删除键事件
                editContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // 如果点击了表情,则添加到输入框中

                String emotionName = (String) parent.getAdapter().getItem(position);
                // 获取当前光标位置
                int curPosition = editContent.getSelectionStart();
                // The emoji is inserted at the cursor. The new cursor is the old cursor plus
                // the emoji length.
                editContent.getText().insert(curPosition, emotionName);
                // 设置光标位置
                editContent.setSelection(curPosition + emotionName.length());
            }
        });
        return gv;
    }

    /**
     * Hides the emoji panel and its indicator and restores the emoji icon; "1" hides the keyboard
     * through the editor's window token, while any other value toggles the keyboard, showing it
     * when it is hidden.
     */
    public void setGone(String nameType) {
        if (nameType.equals("1")) {
            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        ivEmojiKeyboard.setImageResource(R.drawable.group_topic_expression);
        conditionDetailVp.setVisibility(View.GONE);
        llPointGroup.setVisibility(View.GONE);
    }

    /**
     * Opposite of setGone: hides the keyboard first so it and the panel are not open together, and
     * switches the icon to a keyboard so the next tap returns to typing.
     */
    public void setVisible() {
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        ivEmojiKeyboard.setImageResource(R.drawable.group_topic_keyboard);
        conditionDetailVp.setVisibility(View.VISIBLE);
        llPointGroup.setVisibility(View.VISIBLE);
    }

    /**
     * "1" clears focus from the editor and the panel, which through the focus listener opens the
     * emoji panel if the editor had focus; "2" focuses the editor and, for a non-empty name, sets
     * the hint to the reply label, a full-width colon and the name; other values do nothing.
     */
    public void changeFocus(String nameType, String name) {
        if (nameType.equals("1")) {
            editContent.clearFocus();
            conditionDetailVp.clearFocus();
        } else if (nameType.equals("2")) {
            editContent.setFocusable(true);
            editContent.requestFocus();
            if (!TextUtils.isEmpty(name)) {
                editContent.setHint(getContext().getString(R.string.reply) + "：" + name);
            }
        }
    }


    public TextView getRbSend() {
        return rbSend;
    }

    public EditText getEditContent() {
        return editContent;
    }
}
