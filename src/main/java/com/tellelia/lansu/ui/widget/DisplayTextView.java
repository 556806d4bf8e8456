/*
 * Compound widget that shows a block of text, collapses it when it runs past five lines, and
 * copies it to the clipboard on request. Callers fill it through choseLabel or choseDisplay,
 * passing a row position and a shared SparseArray in which the widget records whether that row's
 * text overflowed. Each fill clears the line limit, sets the text, then lets a one-shot pre-draw
 * listener measure the full line count and either hide the toggle label or clamp the text and show
 * the toggle. A long press on the content shows the tip view and a popup whose text copies the
 * content and hides both again. String lookups go through the BaseView taken from the context, and
 * the popup listeners cast the context to Activity, so the hosting context must be both.
 */
package com.tellelia.lansu.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Toasts;

public class DisplayTextView extends LinearLayout {
    TextView contentv;
    TextView expandOrCollapse;
    FrameLayout ff;
    TextView textView;
    private BaseView view;
    /**
     * Overflow threshold: text measuring more than this many lines is treated as collapsed.
     */
    private int one_LINE_COUNT = 5;
    private int two_LINE_COUNT = 12;
    /**
     * Codes written into the caller's SparseArray; only STATE_NOT_OVERFLOW (1) and STATE_COLLAPSED
     * (2) are written by the code here.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_ONELINE = 3;
    private final int STATE_EXPANDED = 4;
    /**
     * Collapsed height equals the overflow threshold, so text measuring 8 lines is clamped to show
     * 5.
     */
    private int MAX_LINE_COUNT = one_LINE_COUNT;

    public DisplayTextView(Context context) {
        super(context);
    }


    public DisplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public DisplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the context does not implement BaseView, view stays null and every fill method
        // throws on its first string lookup.
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        // With this as root the layout is attached to the widget, so the lookups below find the
        // inflated children.
        View layoutInflater = inflate(context, R.layout.widget_diapaly_text, this);
        contentv = layoutInflater.findViewById(R.id.tv_content);
        ff = layoutInflater.findViewById(R.id.ff);
        textView = layoutInflater.findViewById(R.id.text);
        expandOrCollapse = layoutInflater.findViewById(R.id.tv_expand_or_collapse);
    }

    /**
     * The popup from the latest long press; the click and dismiss listeners dismiss it through
     * this field, so each new long press replaces it.
     */
    PopupWindowText popupWindowText;

    private void showPopWindows(final View view, final TextView tipView) {
        // Inflated with no parent because the layout becomes the popup's content rather than a
        // child of this widget.
        final View layoutInflater = LayoutInflater.from(view.getContext()).inflate(R.layout.text_popoview, null);
        final TextView text = layoutInflater.findViewById(R.id.text);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    tipView.setVisibility(View.GONE);
                    popupWindowText.dismiss();
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(contentv.getText().toString());
                    Toasts.toast(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                });
            }
        });

        popupWindowText = new PopupWindowText(layoutInflater);
        popupWindowText.showAsPopUp(view);
        // The dismiss listener is attached only when PopupWindowText exposes a window; otherwise
        // outside dismissal leaves the tip view visible.
        if (popupWindowText.getmPopupWindow() != null) {
            popupWindowText.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Log.e("---9999--", "AAAAAAAAAAAA");
                    ((Activity) getContext()).runOnUiThread(() -> {
                        // Hiding the tip here as well keeps it in step with the popup when it
                        // closes by a touch outside.
                        tipView.setVisibility(View.GONE);
                        popupWindowText.dismiss();
                    });
                }
            });
        }
    }

    public TextView getContentv() {
        return contentv;
    }

    public TextView getExpandOrCollapse() {
        return expandOrCollapse;
    }
    /**
     * Builds a red label, wrapped on both sides in the well_no string, followed by choseLabels as
     * plain text, then runs the shared measure-and-collapse step.
     */
    public void choseLabel(final String type, String text, String choseLabels, final int postion, final SparseArray<Integer> mTextStateList) {
        SpecialTextUnit unit = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + text + view.getContext().getString(R.string.well_no))
                .setTextColor(this.getContext().getResources().getColor(R.color.bg_button_red))
                .setClickableUnit(new SpecialClickableUnit(contentv, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView widget, String clickText) {
                        if (type.equals(view.getContext().getString(R.string.num))) {

                        } else {
                        }
                    }
                }));
        final SpannableStringBuilder builder = new SimplifySpanBuild().append(unit).append(choseLabels).build();
        expandOrCollapse.setVisibility(GONE);
        // Registered before setText so it runs on the first draw after the new text has been laid
        // out.
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the check run once per fill; left in place it would
                // run on every frame.
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Because max lines was cleared below, this is the full line count, for example 8
                // rather than an earlier clamp of 5.
                int line = contentv.getLineCount();
                if (line <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(postion, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (line > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(postion, STATE_COLLAPSED);
                }
                // Returning true lets the current frame draw with the updated visibility and line
                // limit.
                return true;
            }
        });
        // Clears any clamp from an earlier fill so a reused widget is measured at its full length.
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(builder);
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(View.VISIBLE);
                showPopWindows(contentv, textView);
                // Returning false leaves the long click unconsumed, so the view's default
                // long-click handling still runs after the popup opens.
                return false;
            }
        });

        // The tip starts hidden on every fill and is shown only by a long press.
        textView.setVisibility(View.GONE);
    }

    /**
     * Builds the same red-label content as the five-argument overload, and the label span's click
     * does nothing.
     */
    public void choseLabel(final String type, String text, String choseLabels, final int postion, final SparseArray<Integer> mTextStateList, String redeemed) {
        SpecialTextUnit unit = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + text + view.getContext().getString(R.string.well_no))
                .setTextColor(this.getContext().getResources().getColor(R.color.bg_button_red))
                .setClickableUnit(new SpecialClickableUnit(contentv, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView widget, String clickText) {
                    }
                }));
        final SpannableStringBuilder builder = new SimplifySpanBuild().append(unit).append(choseLabels).build();
        expandOrCollapse.setVisibility(GONE);
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = contentv.getLineCount();
                if (line <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(postion, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (line > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(postion, STATE_COLLAPSED);
                }
                return true;
            }
        });
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(builder);
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(View.VISIBLE);
                showPopWindows(contentv, textView);
                return false;
            }
        });

        textView.setVisibility(View.GONE);
    }

    /**
     * Shows plain text with no label span and applies the same measure-and-collapse step and
     * long-press copy.
     */
    public void choseDisplay(String redEnvelopeName, final int postion, final SparseArray<Integer> mTextStateList) {
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the content view.
        if (TextUtils.isEmpty(redEnvelopeName)) {
            contentv.setVisibility(GONE);
        } else {
            contentv.setVisibility(VISIBLE);
        }
        expandOrCollapse.setVisibility(GONE);
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = contentv.getLineCount();
                if (line <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(postion, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (line > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(postion, STATE_COLLAPSED);
                }
                return true;
            }
        });
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(redEnvelopeName);
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(View.VISIBLE);
                showPopWindows(contentv, textView);
                return false;
            }
        });

        textView.setVisibility(View.GONE);
    }
}
