/*
 * Builds the app's pop-up dialogs through static factory methods. Most inflate a layout into an
 * Android Dialog styled with AlertDialogStyle and wire buttons that call a caller-supplied
 * listener or callback, then dismiss. Some methods return the dialog unshown for the caller to
 * show, and others call show() themselves; many also record an analytics event when built.
 * getAddOilPlanDialog also fills a container with a feed ad that loads asynchronously. keyRunShow
 * is the stateful part: it shares the static keyRunItems list, the section-collapse flags and the
 * public runSize count with its listeners and with later calls, and it reports its choices through
 * KeyCallBack after writing run times with SharedPrefsUtil.
 */
package cn.lordara.jtang.ui.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.model.wallet.RobotIncome;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.activity.HtmlWebActivity;
import cn.lordara.jtang.ui.adapter.CashAdapter;
import cn.lordara.jtang.ui.adapter.KeyRunAdapter;
import cn.lordara.jtang.ui.adapter.TaskAdapter;
import cn.lordara.jtang.ui.adapter.TaskNewAdapter;
import cn.lordara.jtang.ui.baseModel.user.CashItemModel;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.util.TimeDown;
import cn.lordara.jtang.ui.widget.SwitchButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.stardust.app.GlobalAppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Has no instance state, since every field and method is static. The keyRunShow state below is
 * therefore shared by all dialogs built in the process.
 */
public class DialogManager {

    /**
     * Label for the negative button in showHintDialog; confirm below is the label for the positive
     * button.
     */
    private static String cancel = "取消";
    private static final String confirm = "确定";

    /**
     * Returns an unshown tips dialog with the given text, sized to 85% of the screen width, and
     * starts an asynchronous load of one feed ad into its express_container. The result comes back
     * later through a listener, so the ad view may be attached before or after the caller shows
     * the dialog. A failed or empty load leaves the container as inflated. Touches outside the
     * dialog close it.
     */
    public static Dialog getAddOilPlanDialog(final Context context, String text) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_tips, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        // The close area and the main button both only dismiss, so this dialog reports nothing
        // back to the caller.
        v.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.dialog_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tv_text = v.findViewById(R.id.dialog_text);
        FrameLayout expressContainer = v.findViewById(R.id.express_container);
        tv_text.setText(text);

        Window dialogWindow = dialog.getWindow();
        // The width is written into the window's layout attributes before the dialog is shown. On
        // a 1080-pixel-wide screen, 1080 × 0.85 gives 918 once the int cast drops any fraction.
        dialogWindow.getAttributes().width = (int) (UIUtil.getScreenWidth(context) * 0.85);
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // Records the analytics event every time this dialog is built, whether or not the caller
        // ever shows it.
        MobclickAgent.onEvent(context, "Dialog_Presentation");
        // The scene asks the ad SDK for a single ad through adNum(1), and the numeric value given
        // to the builder is passed through as is.
        KsScene scene = new KsScene.Builder(6793000003L)
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error is only logged, and the user sees no message. The dialog keeps
                // working without an ad.
                Log.e("KsAdSDK", "获取失败");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty result shows a toast instead. The user is told in this case,
                // while an error above stays silent.
                if (list == null || list.isEmpty()) {
                    ToastManager.showToast(context, "广告数据为空");
                    return;
                }
                // Only the first ad is used, which matches the single ad requested with adNum(1).
                KsFeedAd feedAd = list.get(0);
                // The ad video starts with sound off.
                feedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .dataFlowAutoStart(false) //设置非wifi网络自动播放
                        .build());
                View view = feedAd.getFeedView(context);
                // Any exception while swapping the ad view in is printed and swallowed, so the
                // dialog stays usable with an empty container.
                try {
                    // Clearing first keeps at most one ad view in the container, even if this
                    // callback runs more than once for the same dialog.
                    if (expressContainer.getChildCount() > 0) {
                        expressContainer.removeAllViews();
                    }
                    expressContainer.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the dislike callback acts. Show, click and download-dialog events are
                // ignored.
                feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    //广告展示
                    @Override

                    public void onAdShow()
                    {

                    }

                    //广告点击
                    @Override
                    public void onAdClicked()
                    {
                    }

                    //不喜欢按钮关闭
                    @Override
                    public void onDislikeClicked() {
                        // Removing the ad view on dislike empties the container but leaves the
                        // tips dialog itself open.
                        if (expressContainer.getChildCount() > 0) {
                            expressContainer.removeAllViews();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                });
            }
        });


        // Returned before the ad listener has run, so the caller decides when the dialog appears.
        return dialog;
    }
    /**
     * Shows a tips dialog at once, and touches outside it do not close it. The main button calls
     * listener and then dismisses, but only when listener is non-null. With a null listener that
     * button does nothing, and only close_ll closes the dialog.
     */
    public static void CashDialog(final Context context, String text, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_tips, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        v.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.dialog_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first and the dismiss second, and both sit inside the null
                // check.
                if (listener != null) {
                    listener.onClick(view);
                    dialog.dismiss();
                }
            }
        });

        TextView tv_text = v.findViewById(R.id.dialog_text);
        tv_text.setText(text);

        Window dialogWindow = dialog.getWindow();
        // Uses the same 85% width rule as getAddOilPlanDialog, applied before show() below.
        dialogWindow.getAttributes().width = (int) (UIUtil.getScreenWidth(context) * 0.85);
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
    }

    /**
     * Returns an unshown tips dialog whose button text is chosen by the caller. Pressing the
     * button dismisses first and then calls listener, the reverse of the order in CashDialog; with
     * a null listener the button does nothing. The close area and outside touches dismiss without
     * calling anything.
     */
    public static Dialog wifiDialog(final Context context, String text, String buttonText,
                                    final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_tips, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_text = v.findViewById(R.id.dialog_text);
        TextView tv_but = v.findViewById(R.id.dialog_but);
        tv_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    dialog.dismiss();
                    listener.onClick(view);
                }
            }
        });
        v.findViewById(R.id.close_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Text and button label are set after the listeners are attached. The order does not
        // matter, because neither listener reads these views.
        tv_text.setText(text);
        tv_but.setText(buttonText);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes().width = (int) (UIUtil.getScreenWidth(context) * 0.85);
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }
    /**
     * Returns an unshown dialog showing an animated image that Glide loads from a bundled
     * drawable. Its button calls listener when it is non-null and always dismisses. Outside-touch
     * behaviour is left at the dialog default.
     */
    public static Dialog GifDialog(final Context context, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);

        // requestWindowFeature has to come before content is set on the window, which happens a
        // few lines below. Calling it after content is set throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.gif_dialog, null);
        dialog.getWindow().setContentView(v);
        ImageView imag_gif = v.findViewById(R.id.imag_dialog);
        // Glide ties the request to context, so the image load follows that context's lifecycle.
        Glide.with(context).load(R.drawable.dialog_gif).into(imag_gif);
       v.findViewById(R.id.gif_dialog_but).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (listener != null) {
                   listener.onClick(v);
               }
               dialog.dismiss();
           }
       });
        MobclickAgent.onEvent(context, "Dialog_Power_Serve");
        return dialog;
    }

    /**
     * Follows the same pattern as GifDialog with a different layout and image, but reports through
     * resultCallBack. The main button calls callback() and the cancel icon calls cancelback(),
     * each followed by dismiss. resultCallBack is used without a null check, so it must be
     * non-null or either tap throws. Closing by an outside touch calls neither method.
     */
    public static Dialog GifDialog1(final Context context, final ResultCallBack resultCallBack) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.gif_dialog1, null);
        dialog.getWindow().setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imag_gif = v.findViewById(R.id.imag_dialog);
        Glide.with(context).load(R.drawable.dialog_gif2).into(imag_gif);
        v.findViewById(R.id.gif_dialog_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultCallBack.callback();
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.ima_cancel1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultCallBack.cancelback();
                dialog.dismiss();
            }
        });
        // Two separate analytics events are recorded for each dialog built.
        MobclickAgent.onEvent(context, "Dialog_Window");
        MobclickAgent.onEvent(context, "Dialog_Window_test");
        return dialog;
    }

    /**
     * Shows a confirm/cancel alert with text at once. Confirm calls listener.callback() and cancel
     * calls listener.cancelback(). A null listener is allowed, and the alert still dismisses on
     * either button.
     */
    public static void showHintDialog(final Context context, String text, final ResultCallBack listener) {
        MobclickAgent.onEvent(context, "Dialog_Login");
        final CommonAlertDialog alertDialog = new CommonAlertDialog(context);
        alertDialog.builder();
        alertDialog.setMsg(text);
        alertDialog.setPositiveButton(confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callback();
                }
                alertDialog.dismiss();
            }
        }).setNegativeButton(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelback();
                }
                alertDialog.dismiss();
            }
        }).show();
    }
    /**
     * Ready items for the open key-run dialog. The field is static and replaced on every
     * keyRunShow call, so listeners of an earlier dialog that is still open would read the newer
     * list.
     */
    private static ArrayList<ScriptsItem> keyRunItems;

    /**
     * Shows the key-run dialog at once. The user can deselect apps, pick hours per app (0.5 to 3)
     * and a loop count (2 to 5), and a total-hours and amount summary keeps in step with those
     * choices. Confirming stores run times through SharedPrefsUtil and calls callBack. Cancelling
     * clears autoRun on every passed item. itemList must be non-null.
     */
    public static void keyRunShow(final Context context, final List<ScriptsItem> itemList, final DialogManager.KeyCallBack callBack) {
        MobclickAgent.onEvent(context, "Dialog_OneKeyRun");
        // Single-element arrays let the anonymous listeners below change the chosen hours
        // (hoursPerApp[0]) and loop count (loopCount[0]). The defaults are 1 hour and 2 loops.
        final double[] hoursPerApp = {1};
        final int[] loopCount = {2};
        keyRunItems = new ArrayList<>();
        keyRunItems.clear();
        // The size is held in an array so the cancel listener can loop over the same itemList
        // later. Items added to itemList after this point are not visited.
        final int[] itemCount = {itemList.size()};
        for (int i = 0; i < itemCount[0]; i++) {
            ScriptsItem item = itemList.get(i);
            // Every passed item is marked autoRun, including ones that fail isReady. Only ready
            // ones go into keyRunItems.
            item.autoRun = true;
            // isReady is checked once, when the dialog opens, and the adapter below lists only the
            // items that passed.
            if (item.isReady(context)) {
                keyRunItems.add(item);
            }
        }
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.key_run_dialog, null);
        final MaxHeightRecyclerView key_run_recycle = v.findViewById(R.id.key_run_recycle);
        ImageView key_run_cancel = v.findViewById(R.id.key_run_cancel);
        TextView key_run_tomoney = v.findViewById(R.id.key_run_tomoney);
        final TextView run_time1 = v.findViewById(R.id.run_time1);
        final TextView run_time2 = v.findViewById(R.id.run_time2);
        final TextView run_time3 = v.findViewById(R.id.run_time3);
        final TextView run_time4 = v.findViewById(R.id.run_time4);
        LinearLayout ll_item = v.findViewById(R.id.ll_item);
        LinearLayout ll_runtime = v.findViewById(R.id.ll_runtime);
        LinearLayout ll_time = v.findViewById(R.id.ll_time);
        final ImageView iv_iamg1 = v.findViewById(R.id.iv_iamg1);
        final ImageView iv_iamg2 = v.findViewById(R.id.iv_iamg2);
        final TextView run_time = v.findViewById(R.id.run_time);
        final TextView tv_money = v.findViewById(R.id.tv_money);
        final SwitchButton run_window = v.findViewById(R.id.run_window);
        final TextView tv_size2 = v.findViewById(R.id.tv_run_size2);
        final TextView tv_size3 = v.findViewById(R.id.tv_run_size3);
        final TextView tv_size4 = v.findViewById(R.id.tv_run_size4);
        final TextView tv_size5 = v.findViewById(R.id.tv_run_size5);
        final LinearLayout ll_run_window = v.findViewById(R.id.ll_run_window);
        // The switch shows or hides the loop row and decides whether loopCount multiplies the
        // total. With 3 apps selected, 1 hour and loopCount 2, switching on shows 6.0 hours and
        // 6.0 as the amount, and switching off shows 3.0 for each. The doubles print with a
        // decimal.
        run_window.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The count is recomputed from the autoRun flags on every event rather than read
                // from runSize. This handler does not update runSize.
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (isChecked) {
                    ll_run_window.setVisibility(View.VISIBLE);
                    // With nothing selected and the switch on, both labels show a plain 0 rather
                    // than 0.0.
                    if (selectedCount > 0) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：0小时");
                        tv_money.setText("0元");
                    }
                } else {
                    // The off branch has no zero case, so with nothing selected the labels read
                    // 0.0.
                    ll_run_window.setVisibility(View.GONE);
                    run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                    tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                }
            }
        });
        // Loop button for 2 loops. With 2 apps at 0.5 hours the total is 2 × 0.5 × 2 = 2.0.
        tv_size2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each loop-count button sets loopCount and recomputes as if the switch were on,
                // without checking it. It then marks itself as the selected background and resets
                // the other three.
                loopCount[0] = 2;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                    tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                // The chosen loop button gets the image_bg_xunhuan background and the other three
                // get image_bg_runtime, so exactly one shows as chosen.
                tv_size2.setBackgroundResource(R.mipmap.image_bg_xunhuan);
                tv_size3.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size4.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size5.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Loop button for 3 loops. With 4 apps at 1 hour the total reads 12.0.
        tv_size3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loopCount[0] = 3;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                    tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                tv_size2.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size3.setBackgroundResource(R.mipmap.image_bg_xunhuan);
                tv_size4.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size5.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Loop button for 4 loops. With 1 app at 3 hours the total reads 12.0.
        tv_size4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loopCount[0] = 4;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                    tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                tv_size2.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size3.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size4.setBackgroundResource(R.mipmap.image_bg_xunhuan);
                tv_size5.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Loop button for 5 loops, the largest. With 4 apps at 3 hours the total reads 60.0.
        tv_size5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loopCount[0] = 5;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                    tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                tv_size2.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size3.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size4.setBackgroundResource(R.mipmap.image_bg_runtime);
                tv_size5.setBackgroundResource(R.mipmap.image_bg_xunhuan);
            }
        });

        // Sets the starting summary from the ready apps and the switch's state as inflated.
        // runSize is updated only when at least one app is selected; deselecting the last one
        // sets it to 0.
        int initialSelectedCount = 0;
        for (int i = 0; i < keyRunItems.size(); i++) {
            if (keyRunItems.get(i).autoRun) {
                initialSelectedCount++;
            }
        }

        if (initialSelectedCount > 0) {
            // runSize is the count the confirm button checks and multiplies. Setting it here lets
            // a dialog that opens with ready apps be confirmed without touching the list. When no
            // app is ready, runSize keeps its earlier value, but confirm also requires a non-empty
            // keyRunItems.
            runSize = initialSelectedCount;
            if (run_window.isChecked()) {
                // With the defaults of 1 hour and 2 loops, 3 ready apps show 6.0 when the switch
                // starts checked and 3.0 when it does not.
                run_time.setText("挂机总时长：" + initialSelectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                tv_money.setText(initialSelectedCount * hoursPerApp[0] * loopCount[0] + "元");
            } else {
                run_time.setText("挂机总时长：" + initialSelectedCount * hoursPerApp[0] + "小时");
                tv_money.setText(initialSelectedCount * hoursPerApp[0] + "元");
            }
        } else {
            run_time.setText("挂机总时长：0小时");
            tv_money.setText("0元");
        }
        // appSectionState and timeSectionState are static, so the collapsed or expanded state of
        // each section carries over to the next dialog. 1 means expanded, and a tap collapses it.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appSectionState == 1) {
                    // rotate_dialog plays on the arrow icon when the list collapses, and
                    // rotate_dialog_up plays when it expands again.
                    iv_iamg1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_dialog));
                    key_run_recycle.setVisibility(View.GONE);
                    appSectionState = 2;
                } else if (appSectionState == 2) {
                    iv_iamg1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_dialog_up));
                    key_run_recycle.setVisibility(View.VISIBLE);
                    appSectionState = 1;
                }
            }
        });
        ll_runtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle applies to the hours row ll_time, tracked by timeSectionState
                // with its own arrow iv_iamg2.
                if (timeSectionState == 1) {
                    iv_iamg2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_dialog));
                    ll_time.setVisibility(View.GONE);
                    timeSectionState = 2;
                } else if (timeSectionState == 2) {
                    iv_iamg2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_dialog_up));
                    ll_time.setVisibility(View.VISIBLE);
                    timeSectionState = 1;
                }
            }
        });
        // Cancel clears autoRun on all itemCount items of itemList, including those that were not
        // ready. It then dismisses without calling callBack or storing any time.
        key_run_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < itemCount[0]; i++) {
                    itemList.get(i).autoRun = false;
                }
                dialog.dismiss();
            }
        });

        // Ready apps are laid out four per row in a vertically scrolling staggered grid.
        key_run_recycle.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives keyRunItems itself, so the positions it reports to the listener
        // index the same list the handlers below change.
        KeyRunAdapter adapter = new KeyRunAdapter(context, keyRunItems);
        adapter.setOnItemClickListener(new KeyRunAdapter.MyOnItemClickListener() {
            @Override
            public void onItemDeselected(int position) {
                // Deselect (onItemDeselected) and reselect (onItemSelected) toggle
                // autoRun and redraw the summary. The loop count counts only when the switch is
                // checked here.
                keyRunItems.get(position).autoRun = false;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    runSize = selectedCount;
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    runSize = 0;
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
            }

            @Override
            public void onItemSelected(int position) {
                keyRunItems.get(position).autoRun = true;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    runSize = selectedCount;
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
            }
        });

        key_run_tomoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no app is ready or none is still selected.
                if (keyRunItems.size() > 0 && runSize > 0) {
                    // Each selected app gets hoursPerApp in milliseconds under its package name:
                    // 0.5 hours stores (long) 1,800,000.0 = 1,800,000. Deselected apps keep
                    // whatever time was stored for them before.
                    for (int i = 0; i < keyRunItems.size(); i++) {
                        if (keyRunItems.get(i).autoRun) {
                            SharedPrefsUtil.putTime(context, keyRunItems.get(i).TargetPackageName, (long) (hoursPerApp[0] * 60 * 60 * 1000));
                        }
                    }
                    // The int cast keeps the value in range, since the largest choice, 3 hours, is
                    // 10,800,000 ms.
                    int millisPerApp = (int) (hoursPerApp[0] * 60 * 60 * 1000);
                    // runSize is the selected count, so 1 h × 3 apps stores 10,800,000.
                    SharedPrefsUtil.putTime(context, "oneKeyTime", millisPerApp * runSize);
                    Log.e("oneKeyTime", runSize + "");
                    // oneKeyTime leaves out the loop count, which reaches the caller only through
                    // keyCallBack. The run type, run name and start time written next go to fixed
                    // keys, and TimeDown.NowTime() supplies the start time.
                    SharedPrefsUtil.putTunType(context, "runType", 111);
                    SharedPrefsUtil.putRunName(context, "runName", "一键全开");
                    SharedPrefsUtil.putTimeCha(context, "TimeOld", TimeDown.NowTime());
                    // The callback gets the whole keyRunItems list with deselected apps included,
                    // so the receiver has to filter on autoRun. It runs before the dialog is
                    // dismissed.
                    callBack.keyCallBack(keyRunItems, run_window.isChecked(), loopCount[0]);
                    dialog.dismiss();
                }
            }
        });
        // Hours button for 0.5 hours per app. Unlike the loop buttons it respects the switch: 2
        // apps at 3 loops give 2 × 0.5 × 3 = 3.0 with the switch on and 1.0 with it off. It does
        // not update runSize.
        run_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursPerApp[0] = 0.5;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                // The chosen hours button gets iamge_bg_runtime_yes and the other three are reset
                // to image_bg_runtime.
                run_time1.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                run_time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Hours button for 1 hour per app, the value hoursPerApp starts with.
        run_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursPerApp[0] = 1;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                run_time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time2.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                run_time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Hours button for 2 hours per app. With 3 apps and the switch off the total reads 6.0.
        run_time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursPerApp[0] = 2;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                run_time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time3.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                run_time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        // Hours button for 3 hours per app, the largest. With 2 apps at 5 loops and the switch on
        // the total reads 30.0.
        run_time4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursPerApp[0] = 3;
                int selectedCount = 0;
                for (int i = 0; i < keyRunItems.size(); i++) {
                    if (keyRunItems.get(i).autoRun) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    if (run_window.isChecked()) {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] * loopCount[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] * loopCount[0] + "元");
                    } else {
                        run_time.setText("挂机总时长：" + selectedCount * hoursPerApp[0] + "小时");
                        tv_money.setText(selectedCount * hoursPerApp[0] + "元");
                    }
                } else {
                    run_time.setText("挂机总时长：0小时");
                    tv_money.setText("0元");
                }
                run_time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                run_time4.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
            }
        });

        // Touches outside cannot close this dialog, so only cancel and confirm dismiss it. The
        // back key is handled below.
        dialog.setCanceledOnTouchOutside(false);
        // Back is consumed and sends the user to the home screen instead of dismissing the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                    return true;
                }
                return false;
            }
        });
        key_run_recycle.setAdapter(adapter);
        // Content is set only after every view is wired, and after the no-title request made
        // before inflation.
        dialog.getWindow().setContentView(v);
        dialog.show();
    }


    private static int appSectionState = 1;
    private static int timeSectionState= 1;
    /**
     * Starts at 0 when the class loads. Because it is public and static, it outlives each dialog
     * and can be read elsewhere after confirm.
     */
    public static int runSize;

    /**
     * Shows a dialog that sets the run time for one app. The four buttons pick 30, 60, 120 or 180
     * minutes, and confirming stores those minutes as milliseconds under item.TargetPackageName,
     * then dismisses. The minutes start at 60, while the labels and the highlighted button start
     * as the layout defines them.
     */
    public static void runtimedialog(final Context context, final ScriptsItem item){
        // The minutes are held in an array so the anonymous listeners can change them.
        final int[] runtime = {60};
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.runtime_ac, null);
        TextView time1 = v.findViewById(R.id.run_item_time1);
        TextView time2 = v.findViewById(R.id.run_item_time2);
        TextView time3 = v.findViewById(R.id.run_item_time3);
        TextView time4 = v.findViewById(R.id.run_item_time4);
        TextView time = v.findViewById(R.id.run_item_time);
        ImageView cancelButton = v.findViewById(R.id.run_item_cancel);
        TextView money = v.findViewById(R.id.run_item_money);
        TextView tv_name = v.findViewById(R.id.tv_name);
        TextView tv_money = v.findViewById(R.id.tv_money);
        tv_name.setText("应用: "+item.Name);
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runtime[0] = 30;
                // Each button writes fixed label text; the labels are not computed from
                // runtime[0].
                tv_money.setText("0.5元");
                time.setText("单次循环总时长：0.5小时");
                time1.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runtime[0] = 60;
                tv_money.setText("1.0元");
                time.setText("单次循环总时长：1小时");
                time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                time2.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runtime[0] = 120;
                tv_money.setText("2.0元");
                time.setText("单次循环总时长：2小时");
                time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                time3.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
                time4.setBackgroundResource(R.mipmap.image_bg_runtime);
            }
        });
        time4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runtime[0] = 180;
                tv_money.setText("3.0元");
                time.setText("单次循环总时长：3小时");
                time1.setBackgroundResource(R.mipmap.image_bg_runtime);
                time2.setBackgroundResource(R.mipmap.image_bg_runtime);
                time3.setBackgroundResource(R.mipmap.image_bg_runtime);
                time4.setBackgroundResource(R.mipmap.iamge_bg_runtime_yes);
            }
        });
        // Cancel closes without writing a time, so any stored value stays as it was.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts minutes to milliseconds in int arithmetic: 30 gives 1,800,000 and the
                // largest choice, 180, gives 10,800,000.
                SharedPrefsUtil.putTime(context,item.TargetPackageName,runtime[0]*60*1000);
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();
    }
    /**
     * Returns an unshown bottom sheet at full screen width with two share targets and a cancel
     * row. Each target calls its listener when non-null and always dismisses. Cancel and outside
     * touches only dismiss.
     */
    public static Dialog getShareDialog(final Context context,
                                        final View.OnClickListener wechatListener,
                                        final View.OnClickListener circleListener) {
        MobclickAgent.onEvent(context, "Dialog_Share");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_umeng_share, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.wechat_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wechatListener != null) {
                    wechatListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.wxcircle_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleListener != null) {
                    circleListener.onClick(view);
                }
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();

        // Full width comes from the screen width in pixels, and the bottom gravity pins the window
        // to the screen's lower edge.
        dialogWindow.getAttributes().width = UIUtil.getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Works like getShareDialog, but the cancel row also calls cancelListener. It takes an
     * Activity so the back key can finish it, and it is returned unshown.
     */
    public static Dialog NewShare(final Activity context,  final View.OnClickListener wechatListener,
                                         final View.OnClickListener circleListener,final View.OnClickListener cancelListener){

        MobclickAgent.onEvent(context, "Dialog_Share");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_umeng_share, null);
        dialog.setContentView(v);
        // This true is overridden by the false set further down, and the later call is the one in
        // force, so outside touches do not close this sheet.
        dialog.setCanceledOnTouchOutside(true);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.wechat_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wechatListener != null) {
                    wechatListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.wxcircle_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleListener != null) {
                    circleListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back finishes the host Activity and consumes the key event; the dialog is
                    // not dismissed here.
                    context.finish();
                    return true;
                }
                return false;
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes().width = UIUtil.getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Returns an unshown agreement dialog that neither outside touches nor back can close. Its no
     * and yes buttons call their listeners when non-null and then dismiss. The two text links open
     * HtmlWebActivity with a title and a page address and leave the dialog open.
     */
    public static Dialog GetDialogYs(final Context context, final  View.OnClickListener noListener, final View.OnClickListener yesListener){
        Log.e("MobclickAgent","弹出隐私框");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View v = View.inflate(context, R.layout.ac_yins_dialog, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);

        v.findViewById(R.id.tv_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noListener != null) {
                    noListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesListener != null) {
                    yesListener.onClick(view);
                }
                dialog.dismiss();
            }
        });

        v.findViewById(R.id.tv_dialog_yh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UIManager.switcher gets a map with title and htmlUrl keys, and the title is the
                // app name followed by a fixed suffix.
                Map<String, String> map = new HashMap<>();
                map.put("title",GlobalAppContext.getString(R.string.app_name) + "用户使用协议");
                map.put("htmlUrl","http://www.vendor.example/protocol.html");
                UIManager.switcher(context, map, HtmlWebActivity.class);



            }
        });

        v.findViewById(R.id.tv_dialog_ys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("title",GlobalAppContext.getString(R.string.app_name) + "用户隐私协议");
                map.put("htmlUrl","http://www.vendor.example/privacy.html");
                UIManager.switcher(context, map, HtmlWebActivity.class);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back sends the user to the home screen and is consumed, so the dialog stays
                // until one of its buttons is pressed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                   context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                    return true;
                }
                return false;
            }
        });
       return dialog;
    }

    /**
     * Shows a help dialog at once. Its only control is the cancel text, which dismisses it.
     */
    public static void DialogCash(Context context){
        MobclickAgent.onEvent(context, "Dialog_CashHelp");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_cash, null);
        v.findViewById(R.id.tv_dialog_cash_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();

    }

    /**
     * Shows an account-closing form at once. Submitting needs a trimmed phone of exactly 11
     * characters and a non-empty trimmed reason, and each failure shows a toast and leaves the
     * dialog open. On success it shows a toast, logs out through App.exitLogin, dismisses and
     * switches to HomeActivity, in that order.
     */
    public static void DialogExit(Context context) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_exit, null);
        EditText ed_phone = v.findViewById(R.id.ed_phone);
        EditText ed_account = v.findViewById(R.id.ed_account);
        v.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() strips only the ends, so an entry with inner spaces, such as three digit
                // groups totalling 13 characters, fails this check.
                if (ed_phone.getText().toString().trim().length()!=11){
                    ToastManager.showToast(context,"请输入正确手机号");
                    return;
                }
                if (ed_account.getText().toString().trim().length()<=0){
                    ToastManager.showToast(context,"请输入注销原因");
                    return;
                }

                ToastManager.showToast(context,"已提交注销账户，待审核");
                // Logout runs before the dismiss and before the switch to HomeActivity.
                App.getApp().exitLogin(context);
                dialog.dismiss();
                UIManager.switcher(context, HomeActivity.class);
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();
    }

    /**
     * Two-outcome callback used by GifDialog1 and showHintDialog: callback for the confirming
     * control and cancelback for the cancelling one.
     */
    public interface ResultCallBack {
        void callback();

        void cancelback();
    }

    /**
     * Payout dialog showing phone. putCash receives the account name the user typed.
     */
    public static void dialogCash(Context context, String phone, final DialogManager.CallBack callBack) {
        MobclickAgent.onEvent(context, "Dialog_Cash");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_put_cash, null);
        TextView tv_phone = v.findViewById(R.id.tv_abut_user_phone);
        tv_phone.setText(phone);
        EditText ed_name = v.findViewById(R.id.ed_cash_zfb_name);
        TextView tv_put_cash = v.findViewById(R.id.tv_put_cash);
        LinearLayout ll_put_cash = v.findViewById(R.id.ll_put_cash);
        tv_put_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs on the trimmed text, so a name of only spaces is refused. A
                // failed check keeps the dialog open.
                if (ed_name.getText().toString() == null || ed_name.getText().toString().trim().length() <= 0) {
                    ToastManager.showToast(context, "账户名字不能为空");
                } else {
                    if (callBack != null) {
                        // The name is trimmed before it is passed, so surrounding spaces never
                        // reach putCash.
                        callBack.putCash(ed_name.getText().toString().trim());
                    }
                    dialog.dismiss();
                }

            }
        });
        // ll_put_cash calls back() when callBack is non-null and always dismisses, without reading
        // the typed name.
        ll_put_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.back();
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();
    }


    /**
     * Result of dialogCash: putCash with the trimmed name on submit, and back when ll_put_cash is
     * tapped.
     */
    public interface CallBack {
        void putCash(String name);

        void back();
    }
    /**
     * Shows a guide dialog for one payout target at once. It holds two images that Glide loads
     * from item's fields, two text lines, and an open button labelled with item.cashName. Cancel
     * only dismisses.
     */
    public static void WalletDialog(final Context context, final RobotIncome item){
        MobclickAgent.onEvent(context, "Um_Wallet_Dialog");
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_cash_help, null);
        final TextView tv_move1 = v.findViewById(R.id.tv_move1);
        final TextView tv_move2 = v.findViewById(R.id.tv_move2);
        final ImageView image_move1 = v.findViewById(R.id.image_move1);
        final ImageView image_move2 =  v.findViewById(R.id.image_move2);
        final TextView tv_open =  v.findViewById(R.id.tv_open);
        tv_open.setText("前往"+item.cashName);
        v.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Glide.with(context).load(item.cash_icon1).into(image_move1);
        Glide.with(context).load(item.cash_move).into(image_move2);
        tv_move1.setText(item.text_move1);
        tv_move2.setText(item.text_move2);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty package name the button only dismisses. Otherwise it launches the
                // explicit launcher component, and a failed launch is told in a toast.
                if (!TextUtils.isEmpty(item.PackName)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // The launch targets the exact component built from PackName and
                        // ClassName. If it cannot start, the exception is printed and a toast
                        // names item.cashName.
                        intent.setComponent(new ComponentName(item.PackName, item.ClassName));
                        context.startActivity(intent);
                    }catch (Exception e){e.printStackTrace();ToastManager.showToast(context, "无法打开" + item.cashName);}
                }
                // Dismissal happens on every path, whether or not the launch succeeded.
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();
    }

    /**
     * Shows a list dialog at once, with one CashAdapter row per entry of mData in a vertical list.
     * The cancel text dismisses. mData is handed to the adapter as given.
     */
    public static void CashItemDialog(final Context context, List<CashItemModel.DataBean.ListBean> mData){
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_cash_item, null);
        MaxHeightRecyclerView cash_recycler = v.findViewById(R.id.cash_recycler);
        cash_recycler.setLayoutManager(new LinearLayoutManager(context));
        cash_recycler.setAdapter(new CashAdapter(context, mData));
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        dialog.show();
    }

    /**
     * Builds an activity-banner dialog and shows it later through App.runOnMainUi with a delay
     * argument of 500. Tapping the main image dismisses and then calls listener when non-null. The
     * cancel icon only dismisses.
     */
    public static void game_dialog(final Context context, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_game, null);
        // If the remote banner image fails to load, Glide shows the bundled yxz_xcthdt drawable
        // instead.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.yxz_xcthdt);

        ImageView image_game = v.findViewById(R.id.image_game);
        ImageView image_game_hot = v.findViewById(R.id.image_game_hot);
        Glide.with(context).load("https://cdn.vendor.example/game_active.png").apply(options).into(image_game_hot);
        image_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        v.findViewById(R.id.image_game_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setContentView(v);
        // The dialog is already built and wired, so the delayed task only has to show it.
        App.getApp().runOnMainUi(new App.MyRunnable() {
            @Override
            public void run() {
                super.run();
                dialog.show();
            }
        }, 500);
    }


    /**
     * isAllRun is the loop switch state, and loopCount is the loop count chosen with the loop
     * buttons.
     */
    public interface KeyCallBack {
        void keyCallBack(ArrayList<ScriptsItem> list, boolean isAllRun, int loopCount);
    }

    /**
     * Shows a task dialog at once with two lists: twenty generated placeholder rows, and the doing
     * tasks from taskModel, which the user can tick. The run button gathers the ticked tasks and
     * reports them through a toast and a log line without dismissing.
     * taskModel.getData().getDoing_list() must be non-null.
     */
    public static void Task_Dialog(Activity context, TaskModel taskModel) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_task, null);
        // Copies the doing list into a new list. task_b changes therefore reach the same task
        // objects, but later changes to taskModel's list do not affect this dialog.
        final List<TaskModel.DataBean.DoingListBean> doingTasks = new ArrayList<>();
        doingTasks.clear();
        for (int i = 0; i < taskModel.getData().getDoing_list().size(); i++) {
            doingTasks.add(taskModel.getData().getDoing_list().get(i));
        }
        ArrayList placeholderRows = new ArrayList<String>();
        placeholderRows.clear();
        // Each row text is i written three times: i = 3 gives "333" and i = 12 gives "121212".
        for (int i = 0; i < 20; i++) {
            placeholderRows.add(i + "" + i + i);
        }
        TextView tv_to_task = v.findViewById(R.id.tv_to_task);
        MaxHeightRecyclerView task_run_recycle = v.findViewById(R.id.task_run_recycle);
        MaxHeightRecyclerView task_go_recycle = v.findViewById(R.id.task_go_recycle);
        task_run_recycle.setLayoutManager(new LinearLayoutManager(context));
        task_run_recycle.setAdapter(new TaskNewAdapter(context, placeholderRows));
        task_go_recycle.setLayoutManager(new LinearLayoutManager(context));
        TaskAdapter adapter = new TaskAdapter(context, doingTasks);
        // Ticking or unticking sets task_b on the task object itself, and the run button reads
        // that flag.
        adapter.setOnItemClickListener(new TaskAdapter.MyOnItemClickListener() {
            @Override
            public void onItemDeselected(int position) {
                doingTasks.get(position).task_b = false;
            }

            @Override
            public void onItemSelected(int position) {
                doingTasks.get(position).task_b = true;

            }
        });
        task_go_recycle.setAdapter(adapter);
        v.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_to_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<TaskModel.DataBean.DoingListBean> list = new ArrayList<>();
                list.clear();
                // Only tasks whose task_b is true are gathered, in list order. A task the user
                // never touched counts only if its task_b was already true.
                for (int j = 0; j < doingTasks.size(); j++) {
                    if (doingTasks.get(j).task_b) {
                        list.add(doingTasks.get(j));
                    }
                }
                // With nothing ticked, a warning toast appears and the dialog stays open.
                if (list.size() <= 0) {
                    ToastManager.showToast(context, "未选中执行的任务!!!");
                } else {
                    ToastManager.showToast(context, "执行!!!");
                    Log.e("arrayList", list.size() + "");
                }
            }
        });


        dialog.getWindow().setContentView(v);
        dialog.show();
        // The width is applied after show(): on a 1080-pixel display, 1080 × 0.8 = 864 pixels, and
        // setAttributes pushes the change to the window already on screen.
        Window window = dialog.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);

    }
}
