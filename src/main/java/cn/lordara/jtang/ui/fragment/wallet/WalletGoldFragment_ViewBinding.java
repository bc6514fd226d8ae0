/*
 * Binds WalletGoldFragment's RecyclerView and refresh layout by id when the view is created, and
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

public class WalletGoldFragment_ViewBinding implements Unbinder {
  private WalletGoldFragment target;

  @UiThread
  public WalletGoldFragment_ViewBinding(WalletGoldFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws during binding.
    target.goldRecycler = Utils.findRequiredViewAsType(source, R.id.gold_recycler, "field 'goldRecycler'", RecyclerView.class);
    target.refreshGold = Utils.findRequiredViewAsType(source, R.id.refresh_gold, "field 'refreshGold'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldRecycler = null;
    target.refreshGold = null;
  }
}
