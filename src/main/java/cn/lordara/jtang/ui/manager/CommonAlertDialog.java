package cn.lordara.jtang.ui.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lordara.jtang.R;

/**
 * 提示框：一段文字，确定和取消两个按钮
 */
public class CommonAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public CommonAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before setMsg, the button setters, show or dismiss. Those use the views and
     * dialog created here.
     */
    public CommonAlertDialog builder() {
        // Inflated with a null root, so the layout's root layout params are ignored. The dialog
        // style controls sizing.
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_alert_dialog, null);
        txtMsg = view.findViewById(R.id.tv_alert_msg);
        btnNeg = view.findViewById(R.id.btn_alert_neg);
        btnPos = view.findViewById(R.id.btn_alert_pos);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public CommonAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    /**
     * The button does not dismiss the dialog; the listener has to call dismiss() itself.
     */
    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(listener);
        return this;
    }

    public CommonAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
