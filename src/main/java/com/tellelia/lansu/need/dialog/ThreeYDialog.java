package com.tellelia.lansu.need.dialog;

import android.content.Context;

import com.torverio.widget.dialog.YDialog;

/**
 * Dialog of the app built from provideLayoutId(), laid out as the base library's YDialog.
 */
public abstract class ThreeYDialog extends YDialog {

    public ThreeYDialog(Context context) {
        super(context);
    }
}
