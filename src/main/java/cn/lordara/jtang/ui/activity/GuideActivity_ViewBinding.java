/*
 * Injects GuideActivity's views. The constructor finds each required view under source by id,
 * assigns it to the activity's package-visible fields, and routes clicks on ll_time to
 * target.onClick. The constructor must run before any code touches those fields. unbind reverses
 * it by nulling the fields and detaching the click listener.
 */
package cn.lordara.jtang.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View llTimeView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is absent or the view is not of the given
    // class.
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_1, "field 'point1'", ImageView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point_2, "field 'point2'", ImageView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point_3, "field 'point3'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.RelGuide = Utils.findRequiredViewAsType(source, R.id.Rel_guide, "field 'RelGuide'", RelativeLayout.class);
    target.mSplashSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_half_size, "field 'mSplashSplashContainer'", FrameLayout.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_half_size_image, "field 'mSplashContainer'", ImageView.class);
    target.mSplashHalfSizeLayout = Utils.findRequiredViewAsType(source, R.id.splash_half_size_layout, "field 'mSplashHalfSizeLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // ll_time gets no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    // Kept only so unbind can detach the listener.
    llTimeView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // the exit path runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.llBottom = null;
    target.RelGuide = null;
    target.mSplashSplashContainer = null;
    target.mSplashContainer = null;
    target.mSplashHalfSizeLayout = null;
    target.tvTime = null;

    // Detaching the listener drops its reference to the activity through target.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
