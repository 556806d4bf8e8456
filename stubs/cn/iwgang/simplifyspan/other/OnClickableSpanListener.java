package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

/**
 * Stand-in for SimplifySpan (cn.iwgang): called with the TextView and the text of a tapped unit.
 */
public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
