/*
 * Binds ServiceActiviy's title, tutorial row, FAQ row and viewTeach by id. Clicks on the tutorial,
 * FAQ and contact rows go to its onClick through debounced listeners. The three clicked views are
 * kept so that unbind, which works once, can detach their listeners after nulling the activity's
 * fields.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class ServiceActiviy_ViewBinding implements Unbinder {
  private ServiceActiviy target;

  private View view2131297127;

  private View view2131297157;

  private View view2131297126;

  public ServiceActiviy_ViewBinding(ServiceActiviy target) {
    // Decor view as root means lookups cover the whole window, which must already hold the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActiviy_ViewBinding(final ServiceActiviy target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_word, "field 'llServiceWord' and method 'onClick'");
    target.llServiceWord = Utils.castView(view, R.id.ll_service_word, "field 'llServiceWord'", LinearLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewTeach is bound as a plain View, so any view type in the layout satisfies it.
    target.viewTeach = Utils.findRequiredView(source, R.id.view_teach, "field 'viewTeach'");
    view = Utils.findRequiredView(source, R.id.ll_wenti, "field 'llWenti' and method 'onClick'");
    target.llWenti = Utils.castView(view, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The contact row fills no activity field and is held only to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_service_us, "method 'onClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActiviy target = this.target;
    // A second unbind throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.llServiceWord = null;
    target.viewTeach = null;
    target.llWenti = null;

    // Detach each listener so the views stop referencing the activity through the captured target.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
