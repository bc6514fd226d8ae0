/*
 * Looks up the views of a RobotFragment layout under a root view, stores them in the fragment's
 * fields, and attaches click handlers that forward to the fragment's onClick. The constructor does
 * every lookup and listener setup in one pass; unbind reverses it by nulling the fragment's fields
 * and detaching the three listeners. Each lookup goes through ButterKnife's Utils, which throws
 * with the quoted field description when a required view is absent or of the wrong type. A binding
 * can be unbound only once, because the second call finds target null and throws.
 */
package cn.lordara.jtang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RobotFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null target marks a binding that is
   * already unbound.
   */
  private RobotFragment target;

  /**
   * The three views with click listeners are kept here so unbind can detach their listeners after
   * the fragment's fields are cleared.
   */
  private View ivOnekeyView;

  private View ivPullView;

  private View tvToTaskView;

  @UiThread
  public RobotFragment_ViewBinding(final RobotFragment target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvRobotJs = Utils.findRequiredViewAsType(source, R.id.rv_robot_js, "field 'rvRobotJs'", RecyclerView.class);
    target.srlRobot = Utils.findRequiredViewAsType(source, R.id.srl_robot, "field 'srlRobot'", SmartRefreshLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_onekey, "field 'ivOnekey' and method 'onClick'");
    target.ivOnekey = Utils.castView(view, R.id.iv_onekey, "field 'ivOnekey'", ImageView.class);
    ivOnekeyView = view;
    // ButterKnife's debouncing listener filters repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick and pass the clicked view, so one handler on
        // the fragment serves every button.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pull, "field 'ivPull' and method 'onClick'");
    target.ivPull = Utils.castView(view, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    ivPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRobotJs1 = Utils.findRequiredViewAsType(source, R.id.rv_robot_js1, "field 'rvRobotJs1'", RecyclerView.class);
    target.tvBgRobot = Utils.findRequiredViewAsType(source, R.id.tv_bg_robot, "field 'tvBgRobot'", TextView.class);
    target.tvBgRobot1 = Utils.findRequiredViewAsType(source, R.id.tv_bg_robot1, "field 'tvBgRobot1'", TextView.class);
    target.tvToMoney = Utils.findRequiredViewAsType(source, R.id.tv_to_money, "field 'tvToMoney'", TextView.class);
    target.fmTabs = Utils.findRequiredViewAsType(source, R.id.fm_tabs, "field 'fmTabs'", MagicIndicator.class);
    target.tvTextBottom = Utils.findRequiredViewAsType(source, R.id.tv_text_bottom, "field 'tvTextBottom'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvTaskSize = Utils.findRequiredViewAsType(source, R.id.tv_task_size, "field 'tvTaskSize'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    // This view is bound only for its click, so no fragment field is set and only the private
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_to_task, "method 'onClick'");
    tvToTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the guard above.
    this.target = null;

    target.statusBar = null;
    target.tbTitle = null;
    target.rvRobotJs = null;
    target.srlRobot = null;
    target.ivTopBg = null;
    target.ivOnekey = null;
    target.ivPull = null;
    target.rvRobotJs1 = null;
    target.tvBgRobot = null;
    target.tvBgRobot1 = null;
    target.tvToMoney = null;
    target.fmTabs = null;
    target.tvTextBottom = null;
    target.tvTask = null;
    target.tvTaskNumber = null;
    target.tvTaskSize = null;
    target.llTask = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the fragment
    // through target.
    ivOnekeyView.setOnClickListener(null);
    ivOnekeyView = null;
    ivPullView.setOnClickListener(null);
    ivPullView = null;
    tvToTaskView.setOnClickListener(null);
    tvToTaskView = null;
  }
}
