/*
 * Shows the end-of-run summary dialogs and the countdown dialogs for run sessions, reading and
 * resetting run state kept through SharedPrefsUtil under the keys runName, runType, runNow,
 * runover, TimeNew and TimeOld. RunShow and RunOver both stamp TimeNew with the current time
 * first, get minutes either from TimeDown.ChaTime(TimeNew, TimeOld) or from a stored per-package
 * time, and report the run through UserPresenter.UpDate when the user is logged in and the run
 * name maps to a type. They then show a DialogManager message, clear the run keys and dismiss the
 * floating window. RunNextDialog and ForDialog inflate the same layout; ForDialog runs a
 * five-minute timer that ends in exactly one forBack callback.
 */
package cn.lordara.jtang.ui.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.ui.BasePresenter.user.UserPresenter;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.DownButton;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.util.TimeDown;
import cn.lordara.jtang.ui.util.TimeUtils;

import com.umeng.analytics.MobclickAgent;

public class RunDialog {
    //运行弹窗
    public static void RunShow(final Context mContext) {
        // The name is read before any branch clears it, because it is needed for the message text
        // and for AppUtils.GetRunType.
        String runName = SharedPrefsUtil.getRunName(mContext, "runName");
        // TimeNew is stamped before the branches, so the ChaTime calls below measure from TimeOld
        // up to this moment.
        SharedPrefsUtil.putTimeCha(mContext, "TimeNew", TimeDown.NowTime());
        //软件未登录
        if (App.getApp().getNologin().equals("123")) {
            MobclickAgent.onEvent(mContext,"Um_Run_NoLogin");
            DialogManager.getAddOilPlanDialog(mContext, runName + "软件未登录，\n请登录后在运行").show();
            App.getApp().setNologin("000");
            SharedPrefsUtil.putTunType(mContext, "runType", -1);
            SharedPrefsUtil.putRunName(mContext, "runName", "");
            FloatWindowManager.getInstance().dismissWindow();
        }
        //未知问题运行
        else if (App.getApp().getNologin().equals("-100")) {
            // The "-100" branch still reports the elapsed minutes and uploads them if logged in,
            // then clears the same keys as the "123" branch; runNow is again left untouched.
            long runMinutes = TimeDown.ChaTime(SharedPrefsUtil.getTimeCha(mContext, "TimeNew"), SharedPrefsUtil.getTimeCha(mContext, "TimeOld"));
            TimeUtils.UmRunTime(mContext,runMinutes);
            DialogManager.getAddOilPlanDialog(mContext, runName + "已运行" + runMinutes + "分钟，发现未知错误，请重新运行").show();
            // The upload needs both a logged-in user and a run name that GetRunType maps to
            // something other than -1.
            if (App.getApp().isLogin()) {
                int type = AppUtils.GetRunType(runName);
                if (type != -1) {
                    new UserPresenter(mContext).UpDate(mContext, type, runMinutes, AppUtils.JsRunMoney(mContext, type));
                }
            }
            App.getApp().setNologin("000");
            SharedPrefsUtil.putTunType(mContext, "runType", -1);
            SharedPrefsUtil.putRunName(mContext, "runName", "");
            FloatWindowManager.getInstance().dismissWindow();
        }
        //正常运行
        else if (SharedPrefsUtil.getTunType(mContext, "runType") == -1 || SharedPrefsUtil.getTunType(mContext, "runType") == 0 || SharedPrefsUtil.getTunType(mContext, "runNow") == -1) {
        } else {
            // The normal finish path, and the only branch that also resets runNow to -1.
            long runMinutes = TimeDown.ChaTime(SharedPrefsUtil.getTimeCha(mContext, "TimeNew"), SharedPrefsUtil.getTimeCha(mContext, "TimeOld"));
            //运行打点
            TimeUtils.UmRunTime(mContext,runMinutes);
            DialogManager.getAddOilPlanDialog(mContext, runName + "已运行" + runMinutes + "分钟!").show();
            if (App.getApp().isLogin()) {
                int type = AppUtils.GetRunType(runName);
                if (type != -1) {
                    new UserPresenter(mContext).UpDate(mContext, type, runMinutes, AppUtils.JsRunMoney(mContext, type));
                }
            }
            SharedPrefsUtil.putTunType(mContext, "runType", -1);
            SharedPrefsUtil.putTunType(mContext, "runNow", -1);
            SharedPrefsUtil.putRunName(mContext, "runName", "");
            FloatWindowManager.getInstance().dismissWindow();
        }
    }

    //运行完成弹窗
    public static void RunOver(final Context mContext) {
        // RunOver stamps TimeNew itself, so the two wall-clock branches below measure up to this
        // call.
        SharedPrefsUtil.putTimeCha(mContext, "TimeNew", TimeDown.NowTime());
        // A runover value of -1 means no finished run is pending.
        int type = SharedPrefsUtil.getTunType(mContext, "runover");
        String runName = SharedPrefsUtil.getRunName(mContext, "runName");
        // 60 is the default: a run name that matches none of the names below is reported as 60
        // minutes.
        long time = 60;
        // Both checks must pass, so a cleared runName (empty string) blocks the dialog even when
        // runover is set.
        if (type != -1 && !runName.isEmpty()) {
            MobclickAgent.onEvent(mContext,"Um_Run_Time_Over");
            if (runName.equals("淘宝养猫猫")) {
                // Stored per-package times are in milliseconds and are floored to whole minutes by
                // integer division; for example, 5,430,000 ms becomes 5,430 s and then 90 minutes.
                time = SharedPrefsUtil.getTime(mContext, "com.taobao.taobao") / 1000 / 60;

            } else if (runName.equals("快手机器人")) {
                time = SharedPrefsUtil.getTime(mContext, "com.kuaishou.nebula") / 1000 / 60;
            } else if (runName.equals("抖音机器人")) {
                time = SharedPrefsUtil.getTime(mContext, "com.ss.android.ugc.aweme.lite") / 1000 / 60;

            } else if (runName.equals("点淘机器人")) {
                time = SharedPrefsUtil.getTime(mContext, "com.taobao.live") / 1000 / 60;

            } else if (runName.equals("刷宝机器人")) {
                time = SharedPrefsUtil.getTime(mContext, "com.jm.video") / 1000 / 60;

            } else if (runName.equals("长豆机器人")) {
                time = (SharedPrefsUtil.getTime(mContext, "com.zf.shuashua") / 1000) / 60;

            } else if (runName.equals("百度机器人")) {
                time = (SharedPrefsUtil.getTime(mContext, "com.baidu.searchbox.lite") / 1000) / 60;
            } else if (runName.equals("一键全开")) {
                // This run name and the one at the end use the wall-clock gap between TimeOld and
                // TimeNew instead of a stored per-package time.
                time = TimeDown.ChaTime(SharedPrefsUtil.getTimeCha(mContext, "TimeNew"), SharedPrefsUtil.getTimeCha(mContext, "TimeOld"));
            } else if (runName.equals("火山机器人")) {
                time = (SharedPrefsUtil.getTime(mContext, "com.ss.android.ugc.live") / 1000) / 60;
            }
            else if (runName.equals("自刷任务")) {
                time = TimeDown.ChaTime(SharedPrefsUtil.getTimeCha(mContext, "TimeNew"), SharedPrefsUtil.getTimeCha(mContext, "TimeOld"));
            }
            // The floating window is dismissed before the upload and the dialog, which happen
            // regardless of login state for the dialog.
            FloatWindowManager.getInstance().dismissWindow();
            if (App.getApp().isLogin()) {
                int runType = AppUtils.GetRunType(runName);
                if (runType != -1) {
                    new UserPresenter(mContext).UpDate(mContext, runType, time, AppUtils.JsRunMoney(mContext, runType));
                }
            }
            DialogManager.getAddOilPlanDialog(mContext, runName + "运行" + time + "分钟已完成").show();
            // This branch clears runName, runover and runType; runNow is not touched here.
            SharedPrefsUtil.putRunName(mContext, "runName", "");
            SharedPrefsUtil.putTunType(mContext, "runover", -1);
            SharedPrefsUtil.putTunType(mContext, "runType", -1);
        }
    }

    //运行当次所有完成弹窗
    public static void RunNextDialog(final Context mContext, String message) {
        // Shows message with only the run button. The cancel button is hidden and touches outside
        // do not close the dialog.
        final Dialog runNextDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // The layout is the same one ForDialog uses; here the cancel view is hidden and no run
        // callback exists.
        View v = View.inflate(mContext, R.layout.ac_nextrun_dialog, null);
        runNextDialog.setContentView(v);
        runNextDialog.setCanceledOnTouchOutside(false);
        TextView tv_type_content = v.findViewById(R.id.tv_type_content);
        TextView tv_to_run = v.findViewById(R.id.tv_to_run);
        TextView tv_to_cancel = v.findViewById(R.id.tv_to_cancel);
        tv_to_cancel.setVisibility(View.GONE);
        tv_type_content.setText(message);
        // The DownButton is built with 2000 and 1000 and drives the run text view; its callback
        // only dismisses the dialog.
        DownButton downButton = new DownButton(2000, 1000, mContext, tv_to_run, new DownButton.ResultCallBack() {
            @Override
            public void callback() {
                runNextDialog.dismiss();
            }
        });
        downButton.start();
        runNextDialog.show();
    }

    /**
     * Callbacks for ForDialog: run_back fires when the countdown finishes, and cancel_back fires
     * on the cancel view or the back key.
     */
    public interface forBack {
        void run_back();

        void cancel_back();
    }

    //一键全开循环运行倒计时弹窗
    public static void ForDialog(final Context mContext, final int loopsLeft, final forBack back) {
        final Dialog runNextDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        View v = View.inflate(mContext, R.layout.ac_nextrun_dialog, null);
        runNextDialog.setContentView(v);
        runNextDialog.setCanceledOnTouchOutside(false);
        TextView tv_type_content = v.findViewById(R.id.tv_type_content);
        final TextView tv_to_run = v.findViewById(R.id.tv_to_run);
        TextView tv_to_cancel = v.findViewById(R.id.tv_to_cancel);
        tv_to_cancel.setVisibility(View.VISIBLE);
        // loopsLeft is used only in this message.
        tv_type_content.setText("即将循环运行一键全开,剩余" + loopsLeft + "次!");
        // 300000 ms is five minutes, ticking every 1000 ms; each tick writes the remaining time as
        // formatted by TimeDown.formatTime into the run view.
        final CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A failure while formatting or setting the text is caught, so one bad tick does
                // not stop the countdown.
                try {
                    tv_to_run.setText(TimeDown.formatTime(millisUntilFinished));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // The callback runs before dismissal, so the caller acts while the dialog is still
                // showing.
                back.run_back();
                runNextDialog.dismiss();
            }
        };
        countDownTimer.start();
        tv_to_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    // Cancelling stops onFinish, so run_back cannot fire after the user has
                    // cancelled.
                    countDownTimer.cancel();
                }
                back.cancel_back();
                runNextDialog.dismiss();
            }
        });
        // Touches outside are already ignored; this listener makes the back key follow the same
        // cancel path instead of closing the dialog silently.
        runNextDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    back.cancel_back();
                    runNextDialog.dismiss();
                    // Returning true consumes the back key, so the default dismissal does not also
                    // run.
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        runNextDialog.show();
    }
}
