/*
 * Butter Knife binding for PersonsConditionActivity. The constructor looks up eight views by id in
 * the source view and assigns them to the activity's fields. unbind nulls them again and may run
 * only once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.LineView;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class PersonsConditionActivity_ViewBinding implements Unbinder {
    private PersonsConditionActivity target;

    public PersonsConditionActivity_ViewBinding(PersonsConditionActivity target) {
        // With no source view given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PersonsConditionActivity_ViewBinding(PersonsConditionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the string names the field in that error.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonsConditionActivity target = this.target;
        // target is cleared before the fields, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iRecyclerView = null;
        target.refreshLayout = null;
        target.line = null;
        target.tvTitleName = null;
        target.bar = null;
        target.imgBack = null;
        target.tv = null;
        target.llBottom = null;
    }
}
