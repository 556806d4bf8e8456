/*
 * Shows a bottom sheet with a refresh row and a cancel button. Refresh posts message 10021 with an
 * empty payload on RxBus and closes the sheet, while cancel only closes it. The sheet and both
 * listeners are built in the constructor through inito.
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
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;

public class ShareWebDialog {

    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;

    private Button cancel;
    private LinearLayout llRefresh;


    public ShareWebDialog(Activity context) {
        this.context = context;
        inito();
    }

    private void inito() {

        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.web_popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);

        llRefresh = (LinearLayout) layout.findViewById(R.id.ll_refresh);

        cancel = (Button) layout.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before dismiss. The dialog itself does no refreshing, and
                // whatever subscribes to 10021 does the work.
                RxBus.getDefault().post(new Msg(10021,""));
                dismiss();
            }
        });
    }

    /**
     * show and dismiss skip the call while the sheet is null.
     */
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
}
