/*
 * Looks up each view field of PrepareFragment by id in the inflated layout and sends clicks on the
 * prepare and money buttons to its onClick. Lookups use ButterKnife's findRequiredView helpers,
 * which fail with the quoted field description when an id is absent, so every listed field is set
 * once the constructor returns. unbind reverses this: it nulls every field and removes both click
 * listeners, and a second call throws IllegalStateException.
 */
package cn.lordara.jtang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.gelitenight.waveview.library.WaveView;
import com.hjq.bar.TitleBar;

public class PrepareFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; its null state marks the binding as already released.
   */
  private PrepareFragment target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * fragment's fields are nulled.
   */
  private View tvPrepareView;
  private View tvMoneyView;

  public PrepareFragment_ViewBinding(final PrepareFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_prepare, "field 'tvPrepare' and method 'onClick'");
    // castView checks that the found view is a TextView and names the field in the error if it is
    // not.
    target.tvPrepare = Utils.castView(view, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
    tvPrepareView = view;
    // ButterKnife's debouncing listener suppresses a second click that arrives before it
    // re-enables, so onClick gets at most one of them; the fragment then applies its own
    // double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining fields have no click handling, so each is found and type-checked in one call.
    target.svPrepare = Utils.findRequiredViewAsType(source, R.id.sv_prepare, "field 'svPrepare'", ScrollView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvNotive = Utils.findRequiredViewAsType(source, R.id.tv_notive, "field 'tvNotive'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'ivCircleBg'", ImageView.class);
    target.ivCircleLine = Utils.findRequiredViewAsType(source, R.id.iv_circle_line, "field 'ivCircleLine'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_total_money_tag, "field 'tvTotalMoneyTag'", TextView.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    target.tvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_money_title, "field 'tvTotalMoneyTitle'", TextView.class);
    target.tvTodayMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_money_title, "field 'tvTodayMoneyTitle'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.ivBolangxian = Utils.findRequiredViewAsType(source, R.id.iv_bolangxian, "field 'ivBolangxian'", WaveView.class);
    target.llMoneyNormal = Utils.findRequiredViewAsType(source, R.id.ll_money_normal, "field 'llMoneyNormal'", LinearLayout.class);
    target.tvXingyunNum = Utils.findRequiredViewAsType(source, R.id.tv_xingyun_num, "field 'tvXingyunNum'", TextView.class);
    target.numberRvTotal = Utils.findRequiredViewAsType(source, R.id.number_rv_total, "field 'numberRvTotal'", TextView.class);
    target.llMoneyFirst = Utils.findRequiredViewAsType(source, R.id.ll_money_first, "field 'llMoneyFirst'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrepareFragment target = this.target;
    // Guard against calling unbind twice, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvPrepare = null;
    target.tvMoney = null;
    target.svPrepare = null;
    target.tbTitle = null;
    target.tvNotive = null;
    target.llNotice = null;
    target.tvTop = null;
    target.ivCircleBg = null;
    target.ivCircleLine = null;
    target.tvTotalMoney = null;
    target.tvTotalMoneyTag = null;
    target.llTotalMoney = null;
    target.tvTotalMoneyTitle = null;
    target.tvTodayMoneyTitle = null;
    target.tvTodayMoney = null;
    target.rlMoney = null;
    target.ivBolangxian = null;
    target.llMoneyNormal = null;
    target.tvXingyunNum = null;
    target.numberRvTotal = null;
    target.llMoneyFirst = null;

    // The listeners are removed so that the views no longer call into the released fragment.
    tvPrepareView.setOnClickListener(null);
    tvPrepareView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
  }
}
