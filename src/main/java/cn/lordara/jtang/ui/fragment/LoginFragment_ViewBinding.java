/*
 * Wires the `tv_to_login` view's clicks to LoginFragment.onClick through a debouncing listener,
 * failing if the view is missing. unbind removes that listener and can run only once; a second
 * call throws IllegalStateException.
 */
package cn.lordara.jtang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clicked view is kept so unbind can detach its listener.
   */
  private View view2131230921;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onClick'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
