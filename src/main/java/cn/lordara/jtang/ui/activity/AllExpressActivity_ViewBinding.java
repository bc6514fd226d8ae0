/*
 * Connects an AllExpressActivity to the views in its layout. The constructor looks up eighteen
 * views by ID and stores each in the matching activity field. It also gives the five tvShowJl
 * views a click listener that forwards to the activity's onViewClicked, and unbind reverses all of
 * this. The binding keeps its own reference to the activity and to each clickable view, so unbind
 * can detach listeners after the activity fields are cleared. Construction must come before any
 * use of those fields, and unbind may run only once.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class AllExpressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AllExpressActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * four View fields.
   */
  private View tvShowJlView;

  private View tvShowJl1View;

  private View tvShowJl2View;

  private View tvShowJl3View;

  private View tvShowJl4View;

  /**
   * Uses the window's decor view as the search root, so every ID must be present somewhere in the
   * activity's current content.
   */
  public AllExpressActivity_ViewBinding(AllExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllExpressActivity_ViewBinding(final AllExpressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View long enough to cast it into the field,
    // keep it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the ID is missing or the view is not
    // of the given class; the quoted text names the field in that message.
    target.expressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'expressContainer'", FrameLayout.class);
    target.showAllExpress = Utils.findRequiredViewAsType(source, R.id.show_all_express, "field 'showAllExpress'", LinearLayout.class);
    target.mSplashSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_half_size, "field 'mSplashSplashContainer'", FrameLayout.class);
    target.splashHalfSizeLayout = Utils.findRequiredViewAsType(source, R.id.splash_half_size_layout, "field 'splashHalfSizeLayout'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.expressContainer1 = Utils.findRequiredViewAsType(source, R.id.express_container_1, "field 'expressContainer1'", FrameLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
    target.tvShowSize = Utils.findRequiredViewAsType(source, R.id.tv_show_size, "field 'tvShowSize'", TextView.class);
    target.tvShowSize1 = Utils.findRequiredViewAsType(source, R.id.tv_show_size1, "field 'tvShowSize1'", TextView.class);
    target.tvShowSize2 = Utils.findRequiredViewAsType(source, R.id.tv_show_size2, "field 'tvShowSize2'", TextView.class);
    // The description names both the field and the handler, because a missing view here breaks
    // both.
    view = Utils.findRequiredView(source, R.id.tv_show_jl, "field 'tvShowJl' and method 'onViewClicked'");
    target.tvShowJl = Utils.castView(view, R.id.tv_show_jl, "field 'tvShowJl'", TextView.class);
    tvShowJlView = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_jl1, "field 'tvShowJl1' and method 'onViewClicked'");
    target.tvShowJl1 = Utils.castView(view, R.id.tv_show_jl1, "field 'tvShowJl1'", TextView.class);
    tvShowJl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_jl2, "field 'tvShowJl2' and method 'onViewClicked'");
    target.tvShowJl2 = Utils.castView(view, R.id.tv_show_jl2, "field 'tvShowJl2'", TextView.class);
    tvShowJl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowSize3 = Utils.findRequiredViewAsType(source, R.id.tv_show_size3, "field 'tvShowSize3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_jl3, "field 'tvShowJl3' and method 'onViewClicked'");
    target.tvShowJl3 = Utils.castView(view, R.id.tv_show_jl3, "field 'tvShowJl3'", TextView.class);
    tvShowJl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_jl4, "field 'tvShowJl4' and method 'onViewClicked'");
    target.tvShowJl4 = Utils.castView(view, R.id.tv_show_jl4, "field 'tvShowJl4'", TextView.class);
    tvShowJl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowSize4 = Utils.findRequiredViewAsType(source, R.id.tv_show_size4, "field 'tvShowSize4'", TextView.class);
  }

  @Override
  public void unbind() {
    AllExpressActivity target = this.target;
    // A second unbind fails here instead of going on to the View fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressContainer = null;
    target.showAllExpress = null;
    target.mSplashSplashContainer = null;
    target.splashHalfSizeLayout = null;
    target.titleTxt = null;
    target.expressContainer1 = null;
    target.mBannerContainer = null;
    target.fmContainer = null;
    target.tvShowSize = null;
    target.tvShowSize1 = null;
    target.tvShowSize2 = null;
    target.tvShowJl = null;
    target.tvShowJl1 = null;
    target.tvShowJl2 = null;
    target.tvShowSize3 = null;
    target.tvShowJl3 = null;
    target.tvShowJl4 = null;
    target.tvShowSize4 = null;

    // Removing each listener drops the anonymous listener, which holds the final target reference,
    // from the view.
    tvShowJlView.setOnClickListener(null);
    tvShowJlView = null;
    tvShowJl1View.setOnClickListener(null);
    tvShowJl1View = null;
    tvShowJl2View.setOnClickListener(null);
    tvShowJl2View = null;
    tvShowJl3View.setOnClickListener(null);
    tvShowJl3View = null;
    tvShowJl4View.setOnClickListener(null);
    tvShowJl4View = null;
  }
}
