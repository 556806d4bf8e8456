/*
 * Presents a bottom sheet of share targets (two WeChat rows and two QQ rows) plus a cancel button,
 * and sends the content set through setShareContent to the tapped target. The class is its own
 * click listener for all five views, so every tap lands in onClick. onClick closes the sheet
 * first, then dispatches by view id.
 */
package com.tellelia.lansu.need.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wechat.WeChatUtil;

public class ShareDialog implements View.OnClickListener {

    private Activity context;
    private BottomSheetDialog bottomSheetDialog;
    private View rootView;
    protected LinearLayout layToFriend;
    protected LinearLayout layToFriendsCircle;
    protected LinearLayout layToQq;
    protected LinearLayout layToQqZone;
    protected Button cancel;


    /**
     * Share content. It stays null until setShareContent is called and is passed as is to the
     * share utilities.
     */
    private String title, url, summary, imgUrl;
    private ShareDialog shareDialog;

    public ShareDialog(Activity context) {
        this.context = context;
        init();
    }


    private void init() {


        bottomSheetDialog = new BottomSheetDialog(context);
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout, null);
        bottomSheetDialog.setContentView(rootView);
        layToFriend = (LinearLayout) rootView.findViewById(R.id.lay_to_friend);
        layToFriend.setOnClickListener(this);
        layToFriendsCircle = (LinearLayout) rootView.findViewById(R.id.lay_to_friends_circle);
        layToFriendsCircle.setOnClickListener(this);
        layToQq = (LinearLayout) rootView.findViewById(R.id.lay_to_qq);
        layToQq.setOnClickListener(this);
        layToQqZone = (LinearLayout) rootView.findViewById(R.id.lay_to_qq_zone);
        layToQqZone.setOnClickListener(this);
        cancel = (Button) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

    }


    /**
     * Returns this so it can be chained, as in new
     * ShareDialog(activity).setShareContent(...).show(). Call it before the user taps a target.
     */
    public ShareDialog setShareContent(String title, String url, String summary, String imgUrl) {
        this.title = title;
        this.url = url;
        this.summary = summary;
        this.imgUrl = imgUrl;
        return this;
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        // Closing comes before the branch, so the cancel button needs no branch of its own, and
        // any id not matched below only closes the sheet.
        dismiss();
        int id = view.getId();

        if (id == R.id.lay_to_friend) {

            // Both WeChat rows use the same call and differ only in the last argument, 1 here and
            // 2 for the friends-circle row. imgUrl is not passed to WeChat.
            WeChatUtil.shareUrl(this.context, url, title, summary, 1);

        } else if (id == R.id.lay_to_friends_circle) {

            WeChatUtil.shareUrl(this.context, url, title, summary, 2);

        } else if (id == R.id.lay_to_qq) {

            // Both QQ rows share one call, and the final flag is false here and true for the QQ
            // Zone row.
            QQUtil.with(context).shareToQQ(null, title, url, summary, imgUrl, false);

        } else if (id == R.id.lay_to_qq_zone) {

            QQUtil.with(context).shareToQQ(null, title, url, summary, imgUrl, true);

        }
    }

}
