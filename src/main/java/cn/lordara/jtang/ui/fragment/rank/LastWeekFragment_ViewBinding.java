/*
 * Fills LastWeekFragment's four view fields from its inflated layout and clears them on unbind.
 * ButterKnife.bind creates it in onCreateView, and the fragment keeps it as its Unbinder until
 * onDestroyView.
 */
package cn.lordara.jtang.ui.fragment.rank;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LastWeekFragment_ViewBinding implements Unbinder {
  private LastWeekFragment target;

  @UiThread
  public LastWeekFragment_ViewBinding(LastWeekFragment target, View source) {
    this.target = target;

    // Each lookup finds a view by ID and casts it. A missing view or a wrong type throws, naming
    // the field given in the quoted text.
    target.toLastWeek = Utils.findRequiredViewAsType(source, R.id.to_last_week, "field 'toLastWeek'", RecyclerView.class);
    target.refreshLastWeek = Utils.findRequiredViewAsType(source, R.id.refresh_last_week, "field 'refreshLastWeek'", SmartRefreshLayout.class);
    target.llRankFail = Utils.findRequiredViewAsType(source, R.id.ll_rank_fail, "field 'llRankFail'", TextView.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_no, "field 'tvRankNo'", TextView.class);
  }

  @Override
  public void unbind() {
    LastWeekFragment target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toLastWeek = null;
    target.refreshLastWeek = null;
    target.llRankFail = null;
    target.tvRankNo = null;
  }
}
