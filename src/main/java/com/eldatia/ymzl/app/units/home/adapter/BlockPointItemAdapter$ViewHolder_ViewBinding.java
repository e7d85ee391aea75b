/*
 * Binds the ViewHolder's view fields to the views of one inflated row and clears them again. The
 * constructor looks up each id inside the given source view and stores the result in the matching
 * holder field. `unbind` then nulls those fields and drops the stored target, so the binding can
 * be released only once.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.widget.DashLineView;
import com.eldatia.ymzl.app.widget.StarBar;

public class BlockPointItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` also uses it as the marker that the
   * bindings are still live.
   */
  private BlockPointItemAdapter.ViewHolder target;

  @UiThread
  public BlockPointItemAdapter$ViewHolder_ViewBinding(BlockPointItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is not found under `source` or the view is not of
    // the given class; the quoted field name only labels that error.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", DashLineView.class);
    // Plain `findRequiredView` still fails on a missing id but does no type check, because these
    // three fields are declared as `View`.
    target.viewPerch = Utils.findRequiredView(source, R.id.view_perch, "field 'viewPerch'");
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", SuperButton.class);
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
    target.linearFold = Utils.findRequiredView(source, R.id.linear_fold, "field 'linearFold'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    target.btnExercise = Utils.findRequiredViewAsType(source, R.id.btn_exercise, "field 'btnExercise'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.viewBorder = Utils.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockPointItemAdapter.ViewHolder target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer keeps the holder
    // reachable.
    this.target = null;

    target.viewLine = null;
    target.viewPerch = null;
    target.btnFold = null;
    target.imgFold = null;
    target.linearFold = null;
    target.tvName = null;
    target.starBar = null;
    target.tvDesc = null;
    target.btnLock = null;
    target.btnExercise = null;
    target.recyclerView = null;
    target.viewBorder = null;
  }
}
