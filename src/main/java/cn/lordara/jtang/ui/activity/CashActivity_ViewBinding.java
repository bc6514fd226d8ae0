/*
 * Binds CashActivity to its layout: the balance label goes into tvTxCash, and eight clickable
 * views each get a listener that calls the same onClick, which switches on the view's ID. Each
 * clickable view is also kept here so unbind can remove its listener. unbind clears tvTxCash,
 * detaches the listeners and refuses a second call.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View imageBackView;

  private View tvCashSmView;

  private View llMoneyView;

  private View llMoney1View;

  private View llMoney2View;

  private View llMoney3View;

  private View llMoney4View;

  private View tvCashButView;

  /**
   * Searches the whole window's decor view, so the IDs must be present in the content the activity
   * has set.
   */
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_tx_cash is absent or is not a TextView.
    target.tvTxCash = Utils.findRequiredViewAsType(source, R.id.tv_tx_cash, "field 'tvTxCash'", TextView.class);
    // These views are stored only here, not in the activity; the description names just the
    // handler because no field receives them.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores further clicks on any
    // debounced view until the main thread has run once more. Only then does onClick apply its own
    // DoubleClickHelper check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_sm, "method 'onClick'");
    tvCashSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money1, "method 'onClick'");
    llMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money2, "method 'onClick'");
    llMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money3, "method 'onClick'");
    llMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money4, "method 'onClick'");
    llMoney4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_but, "method 'onClick'");
    tvCashButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTxCash = null;

    // Detaching each listener releases the reference to the activity held by the anonymous class.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvCashSmView.setOnClickListener(null);
    tvCashSmView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llMoney1View.setOnClickListener(null);
    llMoney1View = null;
    llMoney2View.setOnClickListener(null);
    llMoney2View = null;
    llMoney3View.setOnClickListener(null);
    llMoney3View = null;
    llMoney4View.setOnClickListener(null);
    llMoney4View = null;
    tvCashButView.setOnClickListener(null);
    tvCashButView = null;
  }
}
