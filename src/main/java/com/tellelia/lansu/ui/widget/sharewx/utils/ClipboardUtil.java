/*
 * Writes plain text to and reads text from the system clipboard, fetching the ClipboardManager
 * from the Context on every call; a missing service makes setPrimaryClip do nothing and
 * getPrimaryClip return an empty string.
 */
package com.tellelia.lansu.ui.widget.sharewx.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void setPrimaryClip(Context context, CharSequence label, CharSequence text) {

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText(label, text);
                clipboard.setPrimaryClip(clip);
            }
    }

    public static CharSequence getPrimaryClip(Context context) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return "";
            }
            CharSequence text = "";
            ClipData clipData = clipboard.getPrimaryClip();
            // Only the first item is read; an item without text yields null from getText(), which
            // is returned unchanged.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    text = item.getText();
                }
            }
            return text;
    }
}
