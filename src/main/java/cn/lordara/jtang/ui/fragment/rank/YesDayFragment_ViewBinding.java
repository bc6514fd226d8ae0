package cn.lordara.jtang.ui.fragment.rank;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the four view fields of YesDayFragment from its layout and clears them again on unbind.
 */
public class YesDayFragment_ViewBinding implements Unbinder {
  private YesDayFragment target;

  /**
   * Each view must exist in the layout with the expected type. Utils.findRequiredViewAsType fails
   * on a missing or mismatched id.
   */
  @UiThread
  public YesDayFragment_ViewBinding(YesDayFragment target, View source) {
    this.target = target;

    target.yesDayRecycler = Utils.findRequiredViewAsType(source, R.id.yes_day_recycler, "field 'yesDayRecycler'", RecyclerView.class);
    target.refreshYesDay = Utils.findRequiredViewAsType(source, R.id.refresh_yes_day, "field 'refreshYesDay'", SmartRefreshLayout.class);
    target.llRankFail = Utils.findRequiredViewAsType(source, R.id.ll_rank_fail, "field 'llRankFail'", TextView.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_no, "field 'tvRankNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once per binding. A second call throws IllegalStateException.
    YesDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment holds no references to the destroyed view hierarchy.
    target.yesDayRecycler = null;
    target.refreshYesDay = null;
    target.llRankFail = null;
    target.tvRankNo = null;
  }
}
