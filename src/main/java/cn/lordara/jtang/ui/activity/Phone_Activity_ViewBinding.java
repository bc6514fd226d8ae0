/*
 * Connects Phone_Activity's five view fields to views found under a source view, and routes clicks
 * on but and but_code to the activity's onClick. The constructor assigns every field, and unbind
 * reverses it, clearing the fields and both click listeners. ButterKnife.bind in Phone_Activity
 * creates it.
 */
package cn.lordara.jtang.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.util.CustomVerificationCodeView;

public class Phone_Activity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and it then serves as the already-unbound check.
     */
    private Phone_Activity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131296334;
    private View view2131296333;

    @UiThread
    public Phone_Activity_ViewBinding(Phone_Activity target) {
        // Searching from the decor view means ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Phone_Activity_ViewBinding(final Phone_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // string names the field in that message.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.EdPhone = Utils.findRequiredViewAsType(source, R.id.Ed_phone, "field 'EdPhone'", EditText.class);
        target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", CustomVerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.but_code, "field 'butCode' and method 'onClick'");
        target.butCode = Utils.castView(view, R.id.but_code, "field 'butCode'", TextView.class);
        view2131296334 = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
        target.but = Utils.castView(view, R.id.but, "field 'but'", TextView.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Phone_Activity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.EdPhone = null;
        target.verification = null;
        target.butCode = null;
        target.but = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
    }
}
