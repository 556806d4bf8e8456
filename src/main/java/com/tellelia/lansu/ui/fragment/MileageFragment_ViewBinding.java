/*
 * Finds the rule TextView and stores it in MileageFragment.tvRule. Its clicks are routed to
 * onViewClicked through a debouncing listener, so rapid repeat taps do not each fire. Unbind
 * clears the field and the listener.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class MileageFragment_ViewBinding implements Unbinder {
  private MileageFragment target;

  private View tvRuleView;

  public MileageFragment_ViewBinding(final MileageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Kept so unbind can detach the click listener from the same view after target.tvRule has been
    // cleared.
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MileageFragment target = this.target;
    // Unbind may run only once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;

    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
