// Stand-in for the GuideView library's Guide (com.binioter.guideview), which no registry serves.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dimmed overlay over the whole window with the target view left clear and the components
 * placed beside it. A tap anywhere dismisses it.
 */
public class Guide {

    private final GuideBuilder mBuilder;
    private Overlay mOverlay;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mOverlay != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mOverlay = new Overlay(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.mComponents) {
            mOverlay.addView(component.getView(inflater));
        }
        decor.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShown();
        }
    }

    private void dismiss() {
        if (mOverlay == null) {
            return;
        }
        ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        mOverlay = null;
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onDismiss();
        }
    }

    private class Overlay extends ViewGroup {

        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mTargetRect = new RectF();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View target = mBuilder.mTargetView;
            int[] overlayLocation = new int[2];
            int[] targetLocation = new int[2];
            getLocationInWindow(overlayLocation);
            target.getLocationInWindow(targetLocation);
            int padding = mBuilder.mPadding;
            mTargetRect.set(targetLocation[0] - overlayLocation[0] - padding,
                    targetLocation[1] - overlayLocation[1] - padding,
                    targetLocation[0] - overlayLocation[0] + target.getWidth() + padding,
                    targetLocation[1] - overlayLocation[1] + target.getHeight() + padding);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = mBuilder.mComponents.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = (int) mTargetRect.left - w;
                        y = (int) mTargetRect.top;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) mTargetRect.right;
                        y = (int) mTargetRect.top;
                        break;
                    case Component.ANCHOR_TOP:
                        x = (int) mTargetRect.left;
                        y = (int) mTargetRect.top - h;
                        break;
                    default:
                        x = (int) mTargetRect.left;
                        y = (int) mTargetRect.bottom;
                        break;
                }
                x += component.getXOffset();
                y += component.getYOffset();
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.argb(mBuilder.mAlpha, 0, 0, 0));
            float corner = mBuilder.mCorner;
            canvas.drawRoundRect(mTargetRect, corner, corner, mClearPaint);
            canvas.restoreToCount(layer);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
