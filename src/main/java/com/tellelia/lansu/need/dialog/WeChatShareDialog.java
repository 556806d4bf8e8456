/*
 * Builds a bottom sheet with three share rows and a cancel button for sending a page through
 * WeChatUtil. Each constructor stores the activity and calls initView, filling any arguments it
 * lacks with empty strings. Tapping a row passes option "1", "2" or "3" to setShow and then
 * dismisses the sheet. setShow chooses between two WeChatUtil overloads depending on whether
 * content is empty. The sheet is built during construction, so callers only need show() to display
 * it.
 */
package com.tellelia.lansu.need.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.wechat.WeChatUtil;

public class WeChatShareDialog {
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;

    private LinearLayout linearone, alinear, blinear, clinear;
    private Button cancle;

    /**
     * sharecount, type and isee are passed on as empty strings.
     */
    public WeChatShareDialog(Activity context, String title, String content, String url, String banner, String extra) {
        this.context = context;
        initView(title, content, url, banner, "", "", "", extra);
    }

    /**
     * content is passed on as an empty string, so setShow always takes the longer WeChatUtil
     * overload for dialogs built here.
     */
    public WeChatShareDialog(Activity context, String title, String url, String banner, String sharecount, String type, String isee, String extra) {
        this.context = context;
        initView(title, "", url, banner, sharecount, type, isee, extra);
    }

    public WeChatShareDialog(Activity context, String title, String content, String url, String banner, String sharecount, String type, String isee, String extra) {
        this.context = context;
        initView(title, content, url, banner, sharecount, type, isee, extra);
    }


    private void initView(final String title, final String content, final String url, final String banner, final String sharecount, final String type, final String isee, final String extra) {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because setContentView on the bottom sheet supplies the
        // container.
        layout = inflater.inflate(R.layout.dialog_wechat_share, null);
        bottomSheetDialog.setContentView(layout);
        linearone = layout.findViewById(R.id.linearone);
        alinear = layout.findViewById(R.id.alinear);
        blinear = layout.findViewById(R.id.blinear);
        clinear = layout.findViewById(R.id.clinear);
        cancle = (Button) layout.findViewById(R.id.cancel);
        cancle.setOnClickListener(v -> dismiss());
        alinear.setOnClickListener(v -> {
            // The option string tells WeChatUtil which of the three rows was tapped. The dismiss
            // call runs only after the share call returns.
            setShow(context, title, content, url, banner, sharecount, type, isee, "1", extra);
            dismiss();
        });
        blinear.setOnClickListener(v -> {
            setShow(context, title, content, url, banner, sharecount, type, isee, "2", extra);
            dismiss();
        });
        clinear.setOnClickListener(v -> {
            setShow(context, title, content, url, banner, sharecount, type, isee, "3", extra);
            dismiss();
        });
    }

    /**
     * A null banner becomes an empty string before it is forwarded. If content is null or empty,
     * which TextUtils.isEmpty treats alike, the full list including sharecount, type and isee is
     * sent. Otherwise those three are dropped and the shorter overload is used.
     */
    public void setShow(Context context, final String title, String content, String url, String banner, String sharecount, final String type, String isee, String option, final String extra) {
        banner = banner == null ? "" : banner;
        if (TextUtils.isEmpty(content)) {
            WeChatUtil.setShow(context, title, content, url, banner, sharecount, type, isee, option, extra);
        } else {
            WeChatUtil.setShow(context, title, content, url, banner, option, extra);
        }
    }

    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

}
