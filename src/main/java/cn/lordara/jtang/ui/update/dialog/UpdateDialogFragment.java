package cn.lordara.jtang.ui.update.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.update.UpdateAppManager;
import cn.lordara.jtang.ui.update.model.UpdateAppBean;

/**
 * 新版本弹窗：版本号、更新内容，立即更新后在按钮上显示下载进度
 */
public class UpdateDialogFragment extends DialogFragment {

    private UpdateAppBean updateAppBean;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and cleared in onDismiss or when the update starts. It marks that the update
        // dialog is on screen.
        UrlConfig.isShow = true;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
        // The arguments must hold an UpdateAppBean under UpdateAppManager.INTENT_KEY. newInstance
        // passes them through.
        updateAppBean = (UpdateAppBean) getArguments().getSerializable(UpdateAppManager.INTENT_KEY);
        // A forced update disables back and outside-tap dismissal. The close icon is hidden below.
        setCancelable(!updateAppBean.isConstraint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_update_title);
        TextView tvInfo = view.findViewById(R.id.tv_update_info);
        TextView tvOk = view.findViewById(R.id.tv_update_ok);
        View ivClose = view.findViewById(R.id.iv_update_close);
        tvTitle.setText("是否升级到" + updateAppBean.getNewVersion() + "版本？");
        tvInfo.setText(updateAppBean.getNewContent());
        ivClose.setVisibility(updateAppBean.isConstraint() ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> {
            // 弹窗转为下载，之后由 isRunning 拦住再次更新
            UrlConfig.isShow = false;
            new UpdateAppManager().UpDataApp(getActivity(), updateAppBean, tvOk, () -> {
                // 下载完成交给安装器；强制更新时留着弹窗，按钮可再次安装
                if (!updateAppBean.isConstraint()) {
                    dismissAllowingStateLoss();
                }
            });
            // With hideDialog the dialog closes right after the download starts, and the download
            // continues without it.
            if (updateAppBean.isHideDialog()) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the flag however the dialog closes: close icon, back, or dismiss after the
        // download.
        super.onDismiss(dialog);
        UrlConfig.isShow = false;
    }
}
