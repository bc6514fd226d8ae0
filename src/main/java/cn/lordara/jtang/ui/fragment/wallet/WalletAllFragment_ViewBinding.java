/*
 * Connects a WalletAllFragment to its view: the constructor copies four required views into the
 * fragment's fields and puts debounced click listeners on four more views, all forwarding to
 * onClick. unbind undoes this once, clearing the fields and listeners so the view tree no longer
 * points at the fragment.
 */
package cn.lordara.jtang.ui.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletAllFragment_ViewBinding implements Unbinder {
  private WalletAllFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewLlBack;

  private View viewTvRight;

  private View viewWalletTx;

  private View viewButWalletShare;

  @UiThread
  public WalletAllFragment_ViewBinding(final WalletAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a bad layout
    // fails here rather than later with a null field.
    target.fmTabs = Utils.findRequiredViewAsType(source, R.id.fm_tabs, "field 'fmTabs'", MagicIndicator.class);
    target.fmContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'fmContainer'", FrameLayout.class);
    target.tvMineGold = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold, "field 'tvMineGold'", TextView.class);
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so near-simultaneous taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tx, "method 'onClick'");
    viewWalletTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_wallet_share, "method 'onClick'");
    viewButWalletShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAllFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmTabs = null;
    target.fmContainer = null;
    target.tvMineGold = null;
    target.tvMineMoney = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewWalletTx.setOnClickListener(null);
    viewWalletTx = null;
    viewButWalletShare.setOnClickListener(null);
    viewButWalletShare = null;
  }
}
