/*
 * Looks up each view of the report screen by id and stores it in the matching package-private
 * field of ReportDetailActivity, then clears those fields again on unbind. The view lookups run in
 * the two-argument constructor; the one-argument form only supplies the activity's decor view as
 * the search root. The target field is the only state, and it decides whether unbind may run: a
 * second call throws instead of clearing twice.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * Searches the whole window, so ids anywhere in the activity's content can be found.
   */
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    // Kept so unbind can reach the same activity and detect a repeat call.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view is not of the given class, so a layout change that drops or retypes one
    // of these ids stops binding instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'imageFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'imageFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.imageSix = Utils.findRequiredViewAsType(source, R.id.image_six, "field 'imageSix'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", TextView.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    target.linearFour = Utils.findRequiredViewAsType(source, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
    target.linearFive = Utils.findRequiredViewAsType(source, R.id.linear_five, "field 'linearFive'", LinearLayout.class);
    target.linearSix = Utils.findRequiredViewAsType(source, R.id.linear_six, "field 'linearSix'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // Reading into a local and checking it first makes a second unbind fail loudly rather than
    // silently null an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds its views after
    // unbinding; any field added to the constructor needs a matching line here.
    target.tvName = null;
    target.tvContent = null;
    target.imageOne = null;
    target.tvOne = null;
    target.imageTwo = null;
    target.tvTwo = null;
    target.imageThree = null;
    target.tvThree = null;
    target.imageFour = null;
    target.tvFour = null;
    target.imageFive = null;
    target.tvFive = null;
    target.imageSix = null;
    target.tvSix = null;
    target.edtContent = null;
    target.btnSubmmit = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.linearSix = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
