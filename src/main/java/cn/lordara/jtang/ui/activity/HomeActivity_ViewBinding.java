/*
 * Connects HomeActivity's view fields to the inflated layout and sends taps on eleven views to a
 * single onClick(View) handler on the activity. The constructor finds each view by resource id,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps the view in one of view1 to view11, so the listener can be removed later. unbind reverses
 * this: it nulls every field it set, detaches the eleven listeners and marks the binding as spent,
 * so it must run at most once and only after construction.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

/**
 * Unbinder lets the owner release all of these bindings with one call to unbind once the
 * activity's views are no longer used.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind treats null here as proof of an earlier call.
     */
    private HomeActivity target;

    /**
     * view1 to view11 hold the views given click listeners, in binding order, only so unbind can
     * call setOnClickListener(null) on each; nothing else reads them.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs, or every required lookup fails.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is not found
     * under source. The cast helpers throw when the view has another type, so a layout change that
     * drops or retypes any of these ids fails here rather than later as a null field. target is
     * final because the anonymous listeners capture it.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
        target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
        // For a view that is both a field and a click source, the view is fetched once as a plain
        // View, then cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onClick'");
        target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
        view1 = view;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, and that gate is shared by all such listeners,
        // so a rapid double tap across tabs runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so HomeActivity.onClick must tell the
                // sources apart by that view or its id; a new clickable id needs a case there too.
                target.onClick(v);
            }
        });
        target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
        target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onClick'");
        target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_three, "field 'llTabThree' and method 'onClick'");
        target.llTabThree = Utils.castView(view, R.id.ll_tab_three, "field 'llTabThree'", LinearLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
        target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'llTabFour' and method 'onClick'");
        target.llTabFour = Utils.castView(view, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
        target.tvTabFive = Utils.findRequiredViewAsType(source,R.id.tv_tab_five,"field 'tvTabFive'",TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_five, "field 'llTabFive' and method 'onClick'");
        target.llTabFive = Utils.castView(view, R.id.ll_tab_five, "field 'llTabFive'", LinearLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, plain fields are bound without listeners; each lookup is independent of
        // the others.
        target.lin = Utils.findRequiredViewAsType(source,R.id.lin,"field 'lin'", LinearLayout.class);
        target.tvTabThree = Utils.findRequiredViewAsType(source,R.id.tv_tab_three,"field 'tvTabThree'",TextView.class);
        // statusBar is bound as a plain View, with no type cast.
        target.statusBar = Utils.findRequiredView(source,R.id.status_bar,"field 'statusBar'");
        target.llTabOneTop = Utils.findRequiredViewAsType(source,R.id.ll_tab_one_top,"field 'llTabOneTop'",LinearLayout.class);
        target.llTabTwoTop = Utils.findRequiredViewAsType(source,R.id.ll_tab_two_top,"field 'llTabTwoTop'",LinearLayout.class);
        target.llTabThreeTop = Utils.findRequiredViewAsType(source,R.id.ll_tab_three_top,"field 'llTabThreeTop'",LinearLayout.class);
        target.llTabFourTop = Utils.findRequiredViewAsType(source,R.id.ll_tab_four_top,"field 'llTabFourTop'",LinearLayout.class);
        target.llTabFiveTop = Utils.findRequiredViewAsType(source,R.id.ll_tab_five_top,"field 'llTabFiveTop'",LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source,R.id.ll_top,"field 'llTop'",LinearLayout.class);
        // The four new-item rows repeat the tab pattern: an icon field, then a row that is both a
        // field and a click source.
        target.ivNewOne = Utils.findRequiredViewAsType(source,R.id.iv_new_one,"field 'ivNewOne'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_one, "field 'llNewOne' and method 'onClick'");
        target.llNewOne = Utils.castView(view, R.id.ll_new_one, "field 'llNewOne'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivNewTwo = Utils.findRequiredViewAsType(source,R.id.iv_new_two,"field 'ivNewTwo'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_two, "field 'llNewTwo' and method 'onClick'");
        target.llNewTwo = Utils.castView(view, R.id.ll_new_two, "field 'llNewTwo'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivNewThree = Utils.findRequiredViewAsType(source,R.id.iv_new_three,"field 'ivNewThree'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_three, "field 'llNewThree' and method 'onClick'");
        target.llNewThree = Utils.castView(view, R.id.ll_new_three, "field 'llNewThree'", LinearLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivNewFour = Utils.findRequiredViewAsType(source,R.id.iv_new_four,"field 'ivNewFour'",ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_four, "field 'llNewFour' and method 'onClick'");
        target.llNewFour = Utils.castView(view, R.id.ll_new_four, "field 'llNewFour'", LinearLayout.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The top containers for the new-item rows are bound only as fields; clicks go to the
        // llNew rows above.
        target.llNewOneTop = Utils.findRequiredViewAsType(source,R.id.ll_new_one_top,"field 'llNewOneTop'",LinearLayout.class);
        target.llNewTwoTop = Utils.findRequiredViewAsType(source,R.id.ll_new_two_top,"field 'llNewTwoTop'",LinearLayout.class);
        target.llNewThreeTop = Utils.findRequiredViewAsType(source,R.id.ll_new_three_top,"field 'llNewThreeTop'",LinearLayout.class);
        target.llNewFourTop = Utils.findRequiredViewAsType(source,R.id.ll_new_four_top,"field 'llNewFourTop'",LinearLayout.class);
        target.llTabRel = Utils.findRequiredViewAsType(source,R.id.ll_tab_rel,"field 'llTabRel'",RelativeLayout.class);
        target.llAcHome = Utils.findRequiredViewAsType(source,R.id.ll_ac_home,"field 'llAcHome'",RelativeLayout.class);
        target.rlLoad = Utils.findRequiredViewAsType(source,R.id.rl_load,"field 'rlLoad'",RelativeLayout.class);
        target.llLoad = Utils.findRequiredViewAsType(source,R.id.ll_load,"field 'llLoad'",LinearLayout.class);
        // imageGif is the only ImageView here that also takes clicks.
        view = Utils.findRequiredView(source, R.id.image_gif, "field 'imageGif' and method 'onClick'");
        target.imageGif = Utils.castView(view, R.id.image_gif, "field 'imageGif'", ImageView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_text has no field on the activity; it is looked up only to attach the click listener,
        // so unbind's only cleanup for it is through view11.
        view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Detaches everything the constructor set and leaves the activity's view fields null, so
     * HomeActivity code that runs after this must not touch them.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work, so the guard above trips on any later call.
        this.target = null;

        target.flLayout = null;
        target.ivTabOne = null;
        target.tvTabOne = null;
        target.llTabOne = null;
        target.ivTabTwo = null;
        target.tvTabTwo = null;
        target.llTabTwo = null;
        target.ivTabThree = null;
        target.llTabThree = null;
        target.ivTabFour = null;
        target.tvTabFour = null;
        target.llTabFour = null;
        target.ivTabFive = null;
        target.tvTabFive = null;
        target.llTabFive = null;
        target.lin = null;
        target.tvTabThree = null;
        target.statusBar = null;
        target.llTabOneTop = null;
        target.llTabTwoTop = null;
        target.llTabThreeTop = null;
        target.llTabFourTop = null;
        target.llTabFiveTop = null;
        target.llTop = null;
        target.ivNewOne = null;
        target.llNewOne = null;
        target.ivNewTwo = null;
        target.llNewTwo = null;
        target.ivNewThree = null;
        target.llNewThree = null;
        target.ivNewFour = null;
        target.llNewFour = null;
        target.llNewOneTop = null;
        target.llNewTwoTop = null;
        target.llNewThreeTop = null;
        target.llNewFourTop = null;
        target.llTabRel = null;
        target.llAcHome = null;
        target.rlLoad = null;
        target.llLoad = null;
        target.imageGif = null;

        // Removing each listener drops the view's link back to the captured activity, and then the
        // view itself is released from this binding.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
    }
}
