/*
 * Runs a four-step guide in a bottom dialog. show starts the looping figure animation and enters
 * step one. Each click on llNext moves step forward by one and rebinds the same click area to the
 * following step, until the step-four click dismisses the dialog. The step field is shared between
 * the step methods and the delayed arrow callbacks, which read it to skip their work once the
 * guide has moved past their step. Dismissal notifies the optional listener and stops all three
 * frame animations.
 */
package cn.lordara.jtang.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;

import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * @desc: 新手引导对话框
 */

public class GuideDialog extends BottomBaseDialog<GuideDialog> {

    /**
     * The view fields below stay null until ButterKnife.bind in onCreateView fills them through
     * GuideDialog_ViewBinding, which looks each one up by its id.
     */
    ImageView ivJiantou2;
    ImageView ivJiantou3;
    TextView tvGuideContent;
    TextView tvNext;
    LinearLayout llNext;
    LinearLayout llGuideStep;
    ImageView ivGifCaishen;
    ImageView ivTabOne;
    TextView tvTabOne;
    LinearLayout llTabOne;
    ImageView ivTabTwo;
    TextView tvTabTwo;
    LinearLayout llTabTwo;
    ImageView ivTabThree;
    TextView tvTabThree;
    LinearLayout llTabThree;
    ImageView ivTabFour;
    TextView tvTabFour;
    LinearLayout llTabFour;
    ImageView ivTabFive;
    TextView tvTabFive;
    LinearLayout llTabFive;
    LinearLayout viewBtm;

    private CustomDissMissListener customDissMissListener;
    /**
     * Created with the dialog, so it posts to the looper of the constructing thread; startGif and
     * stopGif use it to run the drawable's start and stop as later messages.
     */
    private Handler handler = new Handler();
    /**
     * 0 until show; step1 to step4 set it to 1 through 4 as the user clicks on, and the delayed
     * arrow callbacks compare against it.
     */
    private int step = 0;

    public void setCustomDissMissListener(CustomDissMissListener customDissMissListener) {
        this.customDissMissListener = customDissMissListener;
    }

    public GuideDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        final View view = View.inflate(mContext, R.layout.dialog_guide, null);
        ButterKnife.bind(this, view);
        // Touching outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        initView();
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        // The parent show runs first; the animation and step1 below use view fields that are null
        // until the content view has been inflated and bound.
        super.show();
        startGif(ivGifCaishen);
        step1();
    }

    private void initView() {
        // The external callback runs before the animations are stopped; stopGif ignores null
        // views, so a missing view does not block the callback.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != customDissMissListener) {
                    customDissMissListener.onDissMiss();
                }

                stopGif(ivGifCaishen);
                stopGif(ivJiantou2);
                stopGif(ivJiantou3);
            }
        });
    }

    /**
     * 开始播放帧动画
     */
    private void startGif(final ImageView imageView) {
        // Covers calls made before the views are bound.
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Start is posted rather than called directly, so it runs in a later message after the
        // visibility change. The drawable must be an AnimationDrawable or the cast throws; a view
        // with no drawable is skipped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        });
    }

    /**
     * 停止播放帧动画
     */
    private void stopGif(final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // INVISIBLE, unlike GONE, keeps the view's space in the layout; the stop is posted the
        // same way as the start.
        imageView.setVisibility(View.INVISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
        });
    }

    /**
     * 开始播放2号箭头帧动画
     */
    private void startStep2Gif() {
        startGif(ivJiantou2);
        // After arrow 2 starts, a callback is queued through App.runOnMainUi with 1400. If step
        // has already moved past 2, it does nothing; otherwise it swaps in gif_jiantou_2 and
        // restarts arrow 2.
        App.getApp().runOnMainUi(new App.MyRunnable() {
            @Override
            public void run() {
                if (step > 2) {
                    return;
                }
                stopGif(ivJiantou2);
                ivJiantou2.setImageResource(R.drawable.gif_jiantou_2);
                startGif(ivJiantou2);
            }
        }, 1400);
    }

    /**
     * 开始播放3号箭头帧动画
     */
    private void startStep3Gif() {
        // Arrow 2 is stopped and hidden, so only arrow 3 shows in step three. The callback mirrors
        // startStep2Gif with a step > 3 check and also switches arrow 3 to gif_jiantou_2.
        stopGif(ivJiantou2);
        startGif(ivJiantou3);
        App.getApp().runOnMainUi(new App.MyRunnable() {
            @Override
            public void run() {
                if (step > 3) {
                    return;
                }
                stopGif(ivJiantou3);
                ivJiantou3.setImageResource(R.drawable.gif_jiantou_2);
                startGif(ivJiantou3);
            }
        }, 1400);
    }

    /**
     * 显示底部view
     */
    private void showBtmView() {
        if (viewBtm != null) {
            viewBtm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏底部view
     */
    private void hideBtmView() {
        if (viewBtm != null) {
            // INVISIBLE keeps the bottom area's space in the layout between steps.
            viewBtm.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 第1步显示
     */
    private void step1() {
        hideBtmView();
        step = 1;
        tvGuideContent.setText(getContext().getResources().getString(R.string.str_guide_step1));
        // setOnClickListener replaces the previous listener on llNext, so one click area drives
        // every step and a fast second tap cannot advance two steps.
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免点击的重复操作
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                step2();
            }
        });
    }

    /**
     * 第2步显示
     */
    private void step2() {
        showBtmView();
        step = 2;
        startStep2Gif();
        tvGuideContent.setText(getContext().getResources().getString(R.string.str_guide_step2));
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免点击的重复操作
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                step3();
            }
        });
    }

    /**
     * 第3步显示
     */
    private void step3() {
        showBtmView();
        // Setting step to 3 makes a still-pending step-two arrow callback return early, since 3 >
        // 2.
        step = 3;
        startStep3Gif();
        tvGuideContent.setText(getContext().getResources().getString(R.string.str_guide_step3));
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免点击的重复操作
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                step4();
            }
        });
    }

    /**
     * 第4步显示
     */
    private void step4() {
        // Step four hides the bottom area and stops arrow 3; a pending step-three callback sees 4
        // > 3 and does nothing.
        hideBtmView();
        step = 4;
        stopGif(ivJiantou3);
        tvGuideContent.setText(getContext().getResources().getString(R.string.str_guide_step4));
        // The button label changes only here, so it keeps its step-four text if step1 runs again.
        tvNext.setText(getContext().getResources().getString(R.string.str_start_soon));
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免点击的重复操作
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // dismiss triggers the OnDismissListener set in initView, which notifies
                // customDissMissListener and stops the animations.
                dismiss();
            }
        });
    }

    /**
     * Set through setCustomDissMissListener; onDissMiss is called on each dismissal, before the
     * animations are stopped.
     */
    public interface CustomDissMissListener {
        /**
         * 退出
         */
        void onDissMiss();
    }
}
