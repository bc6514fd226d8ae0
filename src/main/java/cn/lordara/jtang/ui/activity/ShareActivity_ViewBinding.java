/*
 * Connects ShareActivity's view fields and click handling to the views of its layout. The
 * constructor looks up each required view by id, casting it where the field has a type. It gives
 * six clickable views a DebouncingOnClickListener that forwards to target.onClick, which then
 * dispatches on the view id. unbind undoes both parts and may run only once.
 */
package cn.lordara.jtang.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and unbind uses null as its already-cleared marker.
   */
  private ShareActivity target;

  /**
   * These holders are kept only so that unbind can detach the listeners; except for
   * image_phb_back, the clickable views have no field on the activity.
   */
  private View imagePhbBackView;

  private View relImageFzView;

  private View llWatXinView;

  private View llWetPyqView;

  private View llLinkView;

  private View llBackView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type; the quoted text only feeds that message.
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvStep3'", TextView.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    target.nesShare = Utils.findRequiredViewAsType(source, R.id.nes_share, "field 'nesShare'", NestedScrollView.class);
    // image_phb_back is both a field and a click source, so it is looked up once, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.image_phb_back, "field 'imagePhbBack' and method 'onClick'");
    target.imagePhbBack = Utils.castView(view, R.id.image_phb_back, "field 'imagePhbBack'", ImageView.class);
    imagePhbBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts on the
    // view has run, and every bound click ends in target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_image_fz, "method 'onClick'");
    relImageFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wat_xin, "method 'onClick'");
    llWatXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wet_pyq, "method 'onClick'");
    llWetPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onClick'");
    llLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so the activity no longer holds these views.
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvShareCode = null;
    target.nesShare = null;
    target.imagePhbBack = null;

    // Listeners are removed before the holders are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    imagePhbBackView.setOnClickListener(null);
    imagePhbBackView = null;
    relImageFzView.setOnClickListener(null);
    relImageFzView = null;
    llWatXinView.setOnClickListener(null);
    llWatXinView = null;
    llWetPyqView.setOnClickListener(null);
    llWetPyqView = null;
    llLinkView.setOnClickListener(null);
    llLinkView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
