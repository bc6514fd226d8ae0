package cn.lordara.jtang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.widget.SwitchButton;

/**
 * Binds MySettingFragment's fields and routes the clicks its switch handles to onViewClicked.
 * look_file has no case there, so it is bound as a field only.
 */
public class MySettingFragment_ViewBinding implements Unbinder {
    private MySettingFragment target;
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
    private View view12;
    private View view13;
    private View view14;
    private View view15;

    public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.mineLogin = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mineLogin'", TextView.class);
        target.fmLogin = Utils.findRequiredViewAsType(source, R.id.fm_login, "field 'fmLogin'", TextView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_update_app, "field 'tvUpdateApp'", TextView.class);
        target.tvUpdateAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_app_title, "field 'tvUpdateAppTitle'", TextView.class);
        target.tvWindowTitle = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tvWindowTitle'", TextView.class);
        target.tvBarrierFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_barrier_free_title, "field 'tvBarrierFreeTitle'", TextView.class);
        target.sbWindow = Utils.findRequiredViewAsType(source, R.id.sb_window, "field 'sbWindow'", SwitchButton.class);
        target.sbBarrierFree = Utils.findRequiredViewAsType(source, R.id.sb_barrier_free, "field 'sbBarrierFree'", SwitchButton.class);
        target.phoneView = Utils.findRequiredView(source, R.id.view_bd_phone, "field 'phoneView'");
        target.lookFile = Utils.findRequiredViewAsType(source, R.id.look_file, "field 'lookFile'", TextView.class);
        target.viewWza = Utils.findRequiredView(source, R.id.view_wza, "field 'viewWza'");
        target.viewLog = Utils.findRequiredView(source, R.id.view_log, "field 'viewLog'");
        target.viewShare = Utils.findRequiredView(source, R.id.view_share, "field 'viewShare'");
        target.viewServiceWord = Utils.findRequiredView(source, R.id.view_service_word, "field 'viewServiceWord'");
        target.viewLlWenti = Utils.findRequiredView(source, R.id.view_ll_wenti, "field 'viewLlWenti'");
        view = Utils.findRequiredView(source, R.id.iv_image_contact, "method 'onViewClicked'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
        target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wenti, "field 'llWenti' and method 'onViewClicked'");
        target.llWenti = Utils.castView(view, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_word, "field 'llServiceWord' and method 'onViewClicked'");
        target.llServiceWord = Utils.castView(view, R.id.ll_service_word, "field 'llServiceWord'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_abut, "field 'llWuZhA' and method 'onViewClicked'");
        target.llWuZhA = Utils.castView(view, R.id.tv_abut, "field 'llWuZhA'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tv_run_log, "field 'tvRunLog' and method 'onViewClicked'");
        target.tvRunLog = Utils.castView(view, R.id.ll_tv_run_log, "field 'tvRunLog'", LinearLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
        target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", LinearLayout.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bd_phone, "field 'tvBdPhone' and method 'onViewClicked'");
        target.tvBdPhone = Utils.castView(view, R.id.tv_bd_phone, "field 'tvBdPhone'", LinearLayout.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.du_file, "field 'duFile' and method 'onViewClicked'");
        target.duFile = Utils.castView(view, R.id.du_file, "field 'duFile'", TextView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
        target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", TextView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_file, "method 'onViewClicked'");
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xie_file, "field 'textFile' and method 'onViewClicked'");
        target.textFile = Utils.castView(view, R.id.xie_file, "field 'textFile'", TextView.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.det_file, "method 'onViewClicked'");
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MySettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image = null;
        target.mineLogin = null;
        target.fmLogin = null;
        target.llUpdate = null;
        target.llWenti = null;
        target.statusBar = null;
        target.llServiceWord = null;
        target.llWuZhA = null;
        target.tvRunLog = null;
        target.tvShareWx = null;
        target.tvUpdateApp = null;
        target.tvUpdateAppTitle = null;
        target.tvWindowTitle = null;
        target.tvBarrierFreeTitle = null;
        target.sbWindow = null;
        target.sbBarrierFree = null;
        target.tvBdPhone = null;
        target.phoneView = null;
        target.duFile = null;
        target.textFile = null;
        target.lookFile = null;
        target.exitBtn = null;
        target.viewWza = null;
        target.viewLog = null;
        target.viewShare = null;
        target.viewServiceWord = null;
        target.viewLlWenti = null;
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
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
    }
}
