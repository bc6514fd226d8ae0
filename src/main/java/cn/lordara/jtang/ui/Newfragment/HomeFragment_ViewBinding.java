/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields, and gives six views a click listener that passes the tap to
 * HomeFragment.onClick. ButterKnife.bind creates this object in HomeFragment.onCreateView, and
 * unbind undoes every step when the view is destroyed.
 */
package cn.lordara.jtang.ui.Newfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

/**
 * Keeps the fragment and each clickable view so that unbind can remove exactly the listeners set
 * here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a second unbind is detected.
     */
    private HomeFragment target;

    /**
     * The six fields below hold the clickable views whose listeners unbind removes; four of those
     * views are never stored in the fragment.
     */
    private View view2131297815;

    private View view2131297142;

    private View view2131297113;

    private View view2131297162;

    private View view2131297837;

    private View view2131297756;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the layout lacks
        // this id, so a changed layout fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_qdao, "field 'tvQdao' and method 'onClick'");
        target.tvQdao = Utils.castView(view, R.id.tv_qdao, "field 'tvQdao'", TextView.class);
        view2131297815 = view;
        // The debouncing listener drops taps that follow in quick succession, then passes the view
        // to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are not clicked are only looked up and cast to the declared widget type, so a
        // mismatched type in the layout fails here.
        target.imageQdao1 = Utils.findRequiredViewAsType(source, R.id.image_qdao_1, "field 'imageQdao1'", ImageView.class);
        target.imageQdao2 = Utils.findRequiredViewAsType(source, R.id.image_qdao_2, "field 'imageQdao2'", ImageView.class);
        target.imageQdao3 = Utils.findRequiredViewAsType(source, R.id.image_qdao_3, "field 'imageQdao3'", ImageView.class);
        target.imageQdao4 = Utils.findRequiredViewAsType(source, R.id.image_qdao_4, "field 'imageQdao4'", ImageView.class);
        target.imageQdao5 = Utils.findRequiredViewAsType(source, R.id.image_qdao_5, "field 'imageQdao5'", ImageView.class);
        target.imageQdao6 = Utils.findRequiredViewAsType(source, R.id.image_qdao_6, "field 'imageQdao6'", ImageView.class);
        target.imageQdao7 = Utils.findRequiredViewAsType(source, R.id.image_qdao_7, "field 'imageQdao7'", ImageView.class);
        target.tvMineJifen = Utils.findRequiredViewAsType(source, R.id.tv_mine_jifen, "field 'tvMineJifen'", TextView.class);
        target.llQdao = Utils.findRequiredViewAsType(source, R.id.ll_qdao, "field 'llQdao'", LinearLayout.class);
        target.relNologin = Utils.findRequiredViewAsType(source, R.id.rel_nologin, "field 'relNologin'", RelativeLayout.class);
        target.llNoImage = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'llNoImage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_to_money, "field 'llToMoney' and method 'onClick'");
        target.llToMoney = Utils.castView(view, R.id.ll_to_money, "field 'llToMoney'", LinearLayout.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view is kept only so unbind can clear its listener; the fragment itself gets no
        // field for it.
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        view2131297162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopping, "method 'onClick'");
        view2131297837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gotologin, "method 'onClick'");
        view2131297756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind throw instead of running on
        // stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fragment fields to null lets go of the view tree, so fragment code that runs
        // after this finds null views.
        target.tvQdao = null;
        target.imageQdao1 = null;
        target.imageQdao2 = null;
        target.imageQdao3 = null;
        target.imageQdao4 = null;
        target.imageQdao5 = null;
        target.imageQdao6 = null;
        target.imageQdao7 = null;
        target.tvMineJifen = null;
        target.llQdao = null;
        target.relNologin = null;
        target.llNoImage = null;
        target.llToMoney = null;

        // Removing the listeners stops a late tap from reaching the fragment after its view is
        // gone.
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
        view2131297837.setOnClickListener(null);
        view2131297837 = null;
        view2131297756.setOnClickListener(null);
        view2131297756 = null;
    }
}
