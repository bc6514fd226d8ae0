/*
 * Binds RunLogActivity's frame container by id, searching the window's decor view when only the
 * activity is given. unbind nulls that field and throws if called twice.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class RunLogActivity_ViewBinding implements Unbinder {
  private RunLogActivity target;

  public RunLogActivity_ViewBinding(RunLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunLogActivity_ViewBinding(RunLogActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks fl_log_layout or it is not a FrameLayout.
    target.flLogLayout = Utils.findRequiredViewAsType(source, R.id.fl_log_layout, "field 'flLogLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RunLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLogLayout = null;
  }
}
