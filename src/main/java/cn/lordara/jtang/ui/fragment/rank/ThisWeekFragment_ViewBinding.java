/*
 * Binds ThisWeekFragment's list, refresh layout and two text views by ID, and nulls them on
 * unbind. ButterKnife.bind creates it from the fragment's onCreateView.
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

public class ThisWeekFragment_ViewBinding implements Unbinder {
  private ThisWeekFragment target;

  @UiThread
  public ThisWeekFragment_ViewBinding(ThisWeekFragment target, View source) {
    this.target = target;

    // Each view is looked up by ID and cast to the field's type. A missing view or wrong type
    // throws, naming the field in the quoted text.
    target.toThisWeek = Utils.findRequiredViewAsType(source, R.id.to_this_week, "field 'toThisWeek'", RecyclerView.class);
    target.refreshThisWeek = Utils.findRequiredViewAsType(source, R.id.refresh_this_week, "field 'refreshThisWeek'", SmartRefreshLayout.class);
    target.llRankFail = Utils.findRequiredViewAsType(source, R.id.ll_rank_fail, "field 'llRankFail'", TextView.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_no, "field 'tvRankNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ThisWeekFragment target = this.target;
    // Setting target to null before clearing makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toThisWeek = null;
    target.refreshThisWeek = null;
    target.llRankFail = null;
    target.tvRankNo = null;
  }
}
