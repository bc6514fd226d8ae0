package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：在 TextView 上显示剩余秒数，结束时回调
 */
public class DownButton extends CountDownTimer {
    private TextView button;
    private ResultCallBack resultCallBack;

    public DownButton(long millisInFuture, long countDownInterval, Context context, TextView button, ResultCallBack resultCallBack) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.resultCallBack = resultCallBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,500 ms left shows "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        // The text is left at its last tick here, so the callback must restore the button.
        resultCallBack.callback();
    }

    public interface ResultCallBack {
        void callback();
    }
}
