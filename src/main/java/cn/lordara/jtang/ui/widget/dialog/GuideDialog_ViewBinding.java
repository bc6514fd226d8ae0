/*
 * Connects a GuideDialog's view fields to the views of its layout. A constructor looks up each id
 * in a source view and stores the typed result in the matching field. unbind later sets every one
 * of those fields back to null. The one-argument form searches the dialog window's decor view,
 * while ButterKnife.bind in GuideDialog.onCreateView passes the inflated layout instead.
 */
package cn.lordara.jtang.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class GuideDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private GuideDialog target;

  public GuideDialog_ViewBinding(GuideDialog target) {
    // Needs the dialog's window to exist, since getDecorView is called on it immediately.
    this(target, target.getWindow().getDecorView());
  }

  public GuideDialog_ViewBinding(GuideDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message, so a layout missing iv_jiantou_2 fails
    // here rather than later inside GuideDialog.
    target.ivJiantou2 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou_2, "field 'ivJiantou2'", ImageView.class);
    target.ivJiantou3 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou_3, "field 'ivJiantou3'", ImageView.class);
    target.tvGuideContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_content, "field 'tvGuideContent'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.llGuideStep = Utils.findRequiredViewAsType(source, R.id.ll_guide_step, "field 'llGuideStep'", LinearLayout.class);
    target.ivGifCaishen = Utils.findRequiredViewAsType(source, R.id.iv_gif_caishen, "field 'ivGifCaishen'", ImageView.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.llTabOne = Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.llTabTwo = Utils.findRequiredViewAsType(source, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.llTabThree = Utils.findRequiredViewAsType(source, R.id.ll_tab_three, "field 'llTabThree'", LinearLayout.class);
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.llTabFour = Utils.findRequiredViewAsType(source, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
    target.tvTabFive = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tvTabFive'", TextView.class);
    target.llTabFive = Utils.findRequiredViewAsType(source, R.id.ll_tab_five, "field 'llTabFive'", LinearLayout.class);
    // viewBtm is bound as a LinearLayout, so the view_btm element must be one.
    target.viewBtm = Utils.findRequiredViewAsType(source, R.id.view_btm, "field 'viewBtm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideDialog target = this.target;
    // A second unbind throws instead of clearing again, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, GuideDialog's null guards in startGif, stopGif, showBtmView
    // and hideBtmView skip their work.
    target.ivJiantou2 = null;
    target.ivJiantou3 = null;
    target.tvGuideContent = null;
    target.tvNext = null;
    target.llNext = null;
    target.llGuideStep = null;
    target.ivGifCaishen = null;
    target.ivTabOne = null;
    target.tvTabOne = null;
    target.llTabOne = null;
    target.ivTabTwo = null;
    target.tvTabTwo = null;
    target.llTabTwo = null;
    target.ivTabThree = null;
    target.tvTabThree = null;
    target.llTabThree = null;
    target.ivTabFour = null;
    target.tvTabFour = null;
    target.llTabFour = null;
    target.ivTabFive = null;
    target.tvTabFive = null;
    target.llTabFive = null;
    target.viewBtm = null;
  }
}
