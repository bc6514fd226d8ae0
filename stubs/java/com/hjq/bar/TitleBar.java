// Stand-in for the TitleBar library's TitleBar view (com.hjq.bar), which no registry serves.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lordara.jtang.R;

/**
 * A bar with a left view, a centred title and a right view, filled from the XML attributes
 * title, leftTitle, leftIcon, rightTitle, rightIcon and android:textColor. Taps go to the
 * {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these attributes are read; the library's others, such as its bar style and line,
        // are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int textColor = a.getColor(R.styleable.TitleBar_android_textColor, 0xFF333333);
        mLeftView = addPart(a.getText(R.styleable.TitleBar_leftTitle),
                a.getDrawable(R.styleable.TitleBar_leftIcon), Gravity.START, 15, textColor);
        mTitleView = addPart(a.getText(R.styleable.TitleBar_title), null, Gravity.CENTER, 18, textColor);
        mRightView = addPart(a.getText(R.styleable.TitleBar_rightTitle),
                a.getDrawable(R.styleable.TitleBar_rightIcon), Gravity.END, 15, textColor);
        a.recycle();
    }

    private TextView addPart(CharSequence text, Drawable icon, int gravity, int textSp, int textColor) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        view.setTextColor(textColor);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 3);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A bar given wrap_content height is as tall as a usual action bar (48dp).
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }
}
