/*
 * Binds RevampUserActivity's input, container and check views by id. Clicks on the two gender rows
 * are routed to onViewClicked, and both rows are kept so their listeners can be detached. unbind
 * works once: it clears the target, nulls the fields and removes both listeners.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class RevampUserActivity_ViewBinding implements Unbinder {
  private RevampUserActivity target;

  private View view2131297227;

  private View view2131297228;

  public RevampUserActivity_ViewBinding(RevampUserActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RevampUserActivity_ViewBinding(final RevampUserActivity target, View source) {
    this.target = target;

    View view;
    target.newUser = Utils.findRequiredViewAsType(source, R.id.new_user, "field 'newUser'", EditText.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.checkMan = Utils.findRequiredViewAsType(source, R.id.check_man, "field 'checkMan'", ImageView.class);
    target.checkWoman = Utils.findRequiredViewAsType(source, R.id.check_woman, "field 'checkWoman'", ImageView.class);
    target.newName = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'newName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The gender rows fill no activity field; they are found only for their click, and
    // onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.new_gender_man, "method 'onViewClicked'");
    view2131297227 = view;
    // Debounced, so a rapid double tap calls onViewClicked once; the listener captures target
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_gender_woman, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RevampUserActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newUser = null;
    target.llGender = null;
    target.checkMan = null;
    target.checkWoman = null;
    target.newName = null;
    target.llName = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
