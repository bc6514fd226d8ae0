/*
 * Injects HelpActivity's views. The constructor finds each required view under source by id,
 * assigns it to the activity's fields, and routes clicks from iv_iamg1, ll_wifi, ll_debug and
 * ll_code to onViewClicked with the clicked view. A private reference to each click source is kept
 * so unbind can detach its listener after nulling the fields. Because onViewClicked switches on
 * the view id, each listener forwards its own view rather than choosing a section itself.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View ivIamg1View;

  private View llWifiView;

  private View llDebugView;

  private View llCodeView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then checked against
    // ImageView by castView, which fails if the type differs.
    view = Utils.findRequiredView(source, R.id.iv_iamg1, "field 'ivIamg1' and method 'onViewClicked'");
    target.ivIamg1 = Utils.castView(view, R.id.iv_iamg1, "field 'ivIamg1'", ImageView.class);
    // Kept so unbind can clear this listener.
    ivIamg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ivIamg2 = Utils.findRequiredViewAsType(source, R.id.iv_iamg2, "field 'ivIamg2'", ImageView.class);
    target.ivIamg3 = Utils.findRequiredViewAsType(source, R.id.iv_iamg3, "field 'ivIamg3'", ImageView.class);
    target.loginNo = Utils.findRequiredViewAsType(source, R.id.login_no, "field 'loginNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wifi, "field 'llWifi' and method 'onViewClicked'");
    // Same double role as iv_iamg1, with the view cast to LinearLayout.
    target.llWifi = Utils.castView(view, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    llWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginSms = Utils.findRequiredViewAsType(source, R.id.login_sms, "field 'loginSms'", TextView.class);
    target.loginWifi = Utils.findRequiredViewAsType(source, R.id.login_wifi, "field 'loginWifi'", TextView.class);
    // ll_debug and ll_code are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.ll_debug, "method 'onViewClicked'");
    llDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.ivIamg1 = null;
    target.ivIamg2 = null;
    target.ivIamg3 = null;
    target.loginNo = null;
    target.llWifi = null;
    target.loginSms = null;
    target.loginWifi = null;

    // Listeners are detached after the fields are cleared, and each stored view reference is
    // dropped right after.
    ivIamg1View.setOnClickListener(null);
    ivIamg1View = null;
    llWifiView.setOnClickListener(null);
    llWifiView = null;
    llDebugView.setOnClickListener(null);
    llDebugView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
