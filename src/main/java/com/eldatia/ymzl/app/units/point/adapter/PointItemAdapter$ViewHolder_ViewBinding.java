/*
 * Binds the thirteen view fields of PointItemAdapter.ViewHolder from its inflated item view and
 * clears them again. The constructor assigns each field by id, and unbind() drops the target and
 * nulls every field, so the holder no longer keeps the views alive. unbind() works only once,
 * after construction.
 */
package com.eldatia.ymzl.app.units.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.widget.CircleProgress;
import com.eldatia.ymzl.app.widget.DashLineView;

public class PointItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointItemAdapter.ViewHolder target;

  @UiThread
  public PointItemAdapter$ViewHolder_ViewBinding(PointItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The item layout must provide all thirteen ids, and each view must
    // be of the declared class, including the custom DashLineView, SuperButton and CircleProgress.
    // Otherwise findRequiredViewAsType throws an exception naming the field.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", DashLineView.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", SuperButton.class);
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.progressExercise = Utils.findRequiredViewAsType(source, R.id.progress_exercise, "field 'progressExercise'", CircleProgress.class);
    target.ivExercise = Utils.findRequiredViewAsType(source, R.id.iv_exercise, "field 'ivExercise'", ImageView.class);
    target.btnExercise = Utils.findRequiredViewAsType(source, R.id.btn_exercise, "field 'btnExercise'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These three lookups are untyped, so any View with the id satisfies them.
    target.viewBorder = Utils.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
    target.viewPerch = Utils.findRequiredView(source, R.id.view_perch, "field 'viewPerch'");
    target.linearFold = Utils.findRequiredView(source, R.id.linear_fold, "field 'linearFold'");
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointItemAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.btnFold = null;
    target.imgFold = null;
    target.tvName = null;
    target.tvDesc = null;
    target.progressExercise = null;
    target.ivExercise = null;
    target.btnExercise = null;
    target.recyclerView = null;
    target.viewBorder = null;
    target.viewPerch = null;
    target.linearFold = null;
    target.btnLock = null;
  }
}
