/*
 * Binds and releases the view fields of NotesAdapter.ViewHolder. The constructor looks up each
 * view by id inside the inflated item and assigns it to the holder, and unbind() nulls every field
 * so the holder stops referencing the views. The constructor must run before unbind(), and
 * unbind() works only once.
 */
package com.eldatia.ymzl.app.units.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.ymzl.app.R;

public class NotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.ViewHolder target;

  @UiThread
  public NotesAdapter$ViewHolder_ViewBinding(NotesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the field, if the id is
    // missing from source or has another type. The item layout must therefore contain all nine ids
    // with matching view classes.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivDeleteIco = Utils.findRequiredViewAsType(source, R.id.iv_delete_ico, "field 'ivDeleteIco'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.viewBorder = Utils.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivDeleteIco = null;
    target.tvDelete = null;
    target.linearDelete = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvQuestionTitle = null;
    target.viewBorder = null;
  }
}
