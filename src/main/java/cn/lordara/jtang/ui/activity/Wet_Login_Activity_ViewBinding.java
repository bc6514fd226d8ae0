/*
 * Lookups are rooted at a given view, and the one-argument constructor uses the window's decor
 * view as that root. but and butCode each get both a field and a click listener from a single
 * lookup. The phone and pass fields, title, layout, code entry and cbRule are fields only, with no
 * listener. Every listener is debounced and passes the clicked view to onViewClicked, which
 * switches on its id. A second call to unbind throws IllegalStateException.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.util.CustomVerificationCodeView;

/**
 * Wires Wet_Login_Activity's fields by id and routes clicks on six views to onViewClicked. unbind
 * undoes both.
 */
public class Wet_Login_Activity_ViewBinding implements Unbinder {
    private Wet_Login_Activity target;

    /**
     * These views are held only so that unbind can detach their listeners.
     */
    private View view2131296333;
    private View view2131296334;
    private View view2131297944;
    private View view2131297444;
    private View view2131297446;
    private View view2131297171;


    public Wet_Login_Activity_ViewBinding(Wet_Login_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Wet_Login_Activity_ViewBinding(final Wet_Login_Activity target, View source) {
        this.target = target;

        View view;
        target.newLoginPhone = Utils.findRequiredViewAsType(source, R.id.new_login_phone, "field 'newLoginPhone'", EditText.class);
        target.newLoginPass = Utils.findRequiredViewAsType(source, R.id.new_login_pass, "field 'newLoginPass'", EditText.class);
        // One lookup serves both the field and the click. findRequiredView finds the view, and
        // castView checks that it is a TextView before it is assigned to but.
        view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
        target.but = Utils.castView(view, R.id.but, "field 'but'", TextView.class);
        view2131296333 = view;
        // Debouncing drops a rapid second tap, so login() is not run twice in a row from a double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        // The layout must use CustomVerificationCodeView at this id, or the bind fails here.
        target.verificationView = Utils.findRequiredViewAsType(source, R.id.verification_view, "field 'verificationView'", CustomVerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.but_code, "field 'butCode' and method 'onViewClicked'");
        target.butCode = Utils.castView(view, R.id.but_code, "field 'butCode'", TextView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cbRule gets no listener here. Its change listener is set in initView instead.
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cbRule, "field 'cbRule'", CheckBox.class);

        // wx_login, text_ys, text_zc and login_pass get only a click listener; Wet_Login_Activity keeps
        // no field for them.
        view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
        view2131297944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_ys, "method 'onViewClicked'");
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_zc, "method 'onViewClicked'");
        view2131297446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_pass is a different view from the password field new_login_pass. Its click opens
        // LoginPwdActivity.
        view = Utils.findRequiredView(source, R.id.login_pass, "method 'onViewClicked'");
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Wet_Login_Activity target = this.target;
        // Because target is set to null right after this check, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newLoginPhone = null;
        target.newLoginPass = null;
        target.but = null;
        target.titleTxt = null;
        target.llLogin = null;
        target.verificationView = null;
        target.butCode = null;
        target.cbRule = null;

        // Each of the six stored views has its listener removed before its reference is dropped.
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131297944.setOnClickListener(null);
        view2131297944 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
    }
}
