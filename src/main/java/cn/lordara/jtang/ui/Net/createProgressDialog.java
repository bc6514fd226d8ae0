package cn.lordara.jtang.ui.Net;

import android.app.ProgressDialog;
import android.content.Context;

public   class createProgressDialog {

    private ProgressDialog mProgressDialog;         //进度对话框

    /**
     * Each call closes the dialog shown before and builds and shows a new one. The user cannot
     * dismiss it; the caller closes it with dismiss.
     */
    public void dialog(Context context)
    {
        dismiss();
        //创建对话框
        mProgressDialog = new ProgressDialog(context);
        //设置圆形的进度条
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置false无法退出对话框
        mProgressDialog.setCancelable(false);
        //设置点击不消失
        mProgressDialog.setCanceledOnTouchOutside(false);
        //设置内容
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("登录中，请稍后");

        mProgressDialog.show();
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
