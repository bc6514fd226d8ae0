/*
 * Connects LogFragment's view fields to the inflated layout by id and wires the floating button to
 * LogFragment.onClick. Each lookup fails with a message naming the field if the view is missing or
 * has the wrong type. unbind reverses this once: it nulls the target's fields and removes the
 * button listener.
 */
package cn.lordara.jtang.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LogFragment_ViewBinding implements Unbinder {
  private LogFragment target;

  /**
   * Kept so unbind can remove the listener after the target's fields have been cleared.
   */
  private View view2131230905;

  public LogFragment_ViewBinding(final LogFragment target, View source) {
    this.target = target;

    View view;
    target.fmTabs = Utils.findRequiredViewAsType(source, R.id.fm_tabs, "field 'fmTabs'", MagicIndicator.class);
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.log_fab, "field 'logFab' and method 'onClick'");
    target.logFab = Utils.castView(view, R.id.log_fab, "field 'logFab'", FloatingActionButton.class);
    view2131230905 = view;
    // The debouncing listener drops taps that arrive together with one still being handled, so
    // onClick does not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imagLeft = Utils.findRequiredViewAsType(source, R.id.ll_image_left, "field 'imagLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmTabs = null;
    target.fmContainer = null;
    target.logFab = null;
    target.imagLeft = null;

    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
