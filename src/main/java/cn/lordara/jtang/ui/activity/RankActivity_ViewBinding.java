/*
 * Wires a RankActivity to its layout. The constructor looks up each required view by id and stores
 * it in the activity's fields. Six views also get debounced click listeners that forward to the
 * activity's single onClick, and each of those views is kept in a private field. unbind reverses
 * this once: it nulls the activity's view fields, then detaches and drops every stored listener
 * view. Construction must come after the activity's content is in place, since every lookup is
 * required.
 */
package cn.lordara.jtang.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.util.BackGroundImageView;
import cn.lordara.jtang.ui.util.BackGroundImageViewH;
import cn.lordara.jtang.ui.util.BackGroundImageViewT;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value is how unbind detects a second call.
   */
  private RankActivity target;

  /**
   * Each of these six fields keeps one view that received a click listener, so that unbind can
   * detach it later.
   */
  private View view2131297901;

  private View view2131297869;

  private View view2131297776;

  private View view2131297864;

  private View view2131296548;

  private View view2131297045;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The window must already hold the inflated layout, or the first required
   * lookup fails.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the field from its description
   * string, when the id is absent from source. The AsType and castView variants also throw when
   * the view is not of the declared class, so a layout change surfaces here at bind time rather
   * than later as a null.
   */
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that both fills a field and gets a listener.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.rankFragment = Utils.findRequiredViewAsType(source, R.id.rank_fragment, "field 'rankFragment'", FrameLayout.class);
    // The four period tabs tvYesDay, tvToDay, tvLastWeek and tvThisWeek share one pattern: find
    // the view, cast it into the field, remember it for unbind, then route its clicks to
    // target.onClick. That one method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_yes_day, "field 'tvYesDay' and method 'onClick'");
    target.tvYesDay = Utils.castView(view, R.id.tv_yes_day, "field 'tvYesDay'", TextView.class);
    view2131297901 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick once.
    // The anonymous class captures target, which is why unbind must clear these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_day, "field 'tvToDay' and method 'onClick'");
    target.tvToDay = Utils.castView(view, R.id.tv_to_day, "field 'tvToDay'", TextView.class);
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_week, "field 'tvLastWeek' and method 'onClick'");
    target.tvLastWeek = Utils.castView(view, R.id.tv_last_week, "field 'tvLastWeek'", TextView.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tvThisWeek' and method 'onClick'");
    target.tvThisWeek = Utils.castView(view, R.id.tv_this_week, "field 'tvThisWeek'", TextView.class);
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageGround = Utils.findRequiredViewAsType(source, R.id.image_ground, "field 'imageGround'", BackGroundImageView.class);
    target.imageGround1 = Utils.findRequiredViewAsType(source, R.id.image_ground1, "field 'imageGround1'", BackGroundImageViewT.class);
    target.imageGround2 = Utils.findRequiredViewAsType(source, R.id.image_ground2, "field 'imageGround2'", BackGroundImageViewH.class);
    target.tvNamePhb2 = Utils.findRequiredViewAsType(source, R.id.tv_name_phb2, "field 'tvNamePhb2'", TextView.class);
    target.tvNamePhb1 = Utils.findRequiredViewAsType(source, R.id.tv_name_phb1, "field 'tvNamePhb1'", TextView.class);
    target.tvNamePhb3 = Utils.findRequiredViewAsType(source, R.id.tv_name_phb3, "field 'tvNamePhb3'", TextView.class);
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", ImageView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tvMoney3'", TextView.class);
    // The ll prefix does not fix the type: the layout must give llRankFail as a TextView and
    // llRankSuccess as a NestedScrollView, or the cast throws.
    target.llRankFail = Utils.findRequiredViewAsType(source, R.id.ll_rank_fail, "field 'llRankFail'", TextView.class);
    target.llRankSuccess = Utils.findRequiredViewAsType(source, R.id.ll_rank_success, "field 'llRankSuccess'", NestedScrollView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMeRank = Utils.findRequiredViewAsType(source, R.id.tv_me_rank, "field 'tvMeRank'", TextView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeMoneyNow = Utils.findRequiredViewAsType(source, R.id.tv_me_money_now, "field 'tvMeMoneyNow'", TextView.class);
    target.tvMeMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_me_money_all, "field 'tvMeMoneyAll'", TextView.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    target.llMeRank = Utils.findRequiredViewAsType(source, R.id.ll_me_rank, "field 'llMeRank'", LinearLayout.class);
    // Bound as android.widget.Toolbar, the platform class, so the layout must use that widget
    // rather than a support-library Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relTime = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The back image both fills imagePhbBack and shares onClick with the period tabs.
    view = Utils.findRequiredView(source, R.id.image_phb_back, "field 'imagePhbBack' and method 'onClick'");
    target.imagePhbBack = Utils.castView(view, R.id.image_phb_back, "field 'imagePhbBack'", ImageView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tvTop2'", TextView.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tvTop1'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tvTop3'", TextView.class);
    // ll_back is bound only for its click. No activity field receives it, so it is reachable only
    // through view2131297045 for detaching.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy to a local before clearing the field, so the remaining lines still reach the activity.
    RankActivity target = this.target;
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views being torn down; RankActivity
    // code that runs after unbind sees null.
    target.titleTxt = null;
    target.rankFragment = null;
    target.tvYesDay = null;
    target.tvToDay = null;
    target.tvLastWeek = null;
    target.tvThisWeek = null;
    target.imageGround = null;
    target.imageGround1 = null;
    target.imageGround2 = null;
    target.tvNamePhb2 = null;
    target.tvNamePhb1 = null;
    target.tvNamePhb3 = null;
    target.imageItem = null;
    target.tvMoney2 = null;
    target.tvMoney1 = null;
    target.tvMoney3 = null;
    target.llRankFail = null;
    target.llRankSuccess = null;
    target.tvMoney = null;
    target.tvMeRank = null;
    target.tvMeName = null;
    target.tvMeMoneyNow = null;
    target.tvMeMoneyAll = null;
    target.tvWeekTime = null;
    target.tvNoLogin = null;
    target.llMeRank = null;
    target.toolbar = null;
    target.relTime = null;
    target.llTime = null;
    target.imagePhbBack = null;
    target.tvTop2 = null;
    target.tvTop1 = null;
    target.tvTop3 = null;

    // Removing each listener breaks the view-to-activity path through the captured target; the
    // stored view is then released.
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
