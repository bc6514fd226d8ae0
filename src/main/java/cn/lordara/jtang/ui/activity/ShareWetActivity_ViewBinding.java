/*
 * Fills ShareWetActivity's five view fields from its layout and nulls them in unbind; no click
 * listeners are installed here.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class ShareWetActivity_ViewBinding implements Unbinder {
  private ShareWetActivity target;

  public ShareWetActivity_ViewBinding(ShareWetActivity target) {
    // Searches the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWetActivity_ViewBinding(ShareWetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.shareRel = Utils.findRequiredViewAsType(source, R.id.share_rel, "field 'shareRel'", RelativeLayout.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareWetActivity target = this.target;
    // A second call throws, because a null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRel = null;
    target.shareIcon = null;
    target.shareName = null;
    target.shareTv = null;
    target.shareImage = null;
  }
}
