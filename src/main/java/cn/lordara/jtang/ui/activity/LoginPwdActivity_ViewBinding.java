/*
 * Binds LoginPwdActivity's four view fields by id from a root view. Clicks on the login button and
 * on the two agreement links are routed to its onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * the listeners and may run only once.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
    private LoginPwdActivity target;

    /**
     * Each clickable view is held only so unbind can detach its listener.
     */
    private View view2131296335;
    private View view2131297446;
    private View view2131297444;


    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups fail at bind time when an id is missing from the layout or has
        // another view type.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cbRule, "field 'cbRule'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.but_login, "method 'onClick'");
        view2131296335 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on login
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_zc, "method 'onClick'");
        view2131297446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_ys, "method 'onClick'");
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPwdActivity target = this.target;
        // Because target is set to null right after this check, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.loginPhone = null;
        target.loginPass = null;
        target.cbRule = null;

        // Each listener is removed before its view reference is dropped.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
    }
}
