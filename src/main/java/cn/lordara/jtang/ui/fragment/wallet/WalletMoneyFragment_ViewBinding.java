/*
 * Binds WalletMoneyFragment's RecyclerView and refresh layout by id when the view is created, and
 * clears both in unbind. unbind works once only: a second call finds target null and throws
 * IllegalStateException.
 */
package cn.lordara.jtang.ui.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletMoneyFragment_ViewBinding implements Unbinder {
  private WalletMoneyFragment target;

  @UiThread
  public WalletMoneyFragment_ViewBinding(WalletMoneyFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws during binding.
    target.moneyRecycler = Utils.findRequiredViewAsType(source, R.id.money_recycler, "field 'moneyRecycler'", RecyclerView.class);
    target.refreshMoney = Utils.findRequiredViewAsType(source, R.id.refresh_money, "field 'refreshMoney'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyRecycler = null;
    target.refreshMoney = null;
  }
}
