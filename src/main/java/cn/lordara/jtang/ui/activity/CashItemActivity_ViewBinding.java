/*
 * Binds one field, titleTxt, to the title_txt view found from the window's decor view, and clears
 * it on unbind, which throws if called twice.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class CashItemActivity_ViewBinding implements Unbinder {
  private CashItemActivity target;

  public CashItemActivity_ViewBinding(CashItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashItemActivity_ViewBinding(CashItemActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CashItemActivity target = this.target;
    // target is set to null on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
