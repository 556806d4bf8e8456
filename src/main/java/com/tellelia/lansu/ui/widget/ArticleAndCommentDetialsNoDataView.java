/*
 * Inflates the widget_ada_no_comment layout into this LinearLayout and exposes its rb_comment
 * TextView, so the host can set its text or click handling. All three constructors funnel into
 * init, so the layout is built whether the view is created from code or from XML.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;

public class ArticleAndCommentDetialsNoDataView extends LinearLayout {

    private BaseView view;
    private TextView rbComment;

    public ArticleAndCommentDetialsNoDataView(Context context) {
        this(context, null);
    }

    public ArticleAndCommentDetialsNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleAndCommentDetialsNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The host is kept only when the Context implements BaseView; otherwise view stays null.
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }inflate(context, R.layout.widget_ada_no_comment, this);
        rbComment = this.findViewById(R.id.rb_comment);

    }

    public TextView getRbComment() {
        return rbComment;
    }
}
