package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import com.tuo.customview.VerificationCodeView;

/**
 * 验证码输入框
 */
public class CustomVerificationCodeView extends VerificationCodeView {

    /**
     * Only the inflation constructor exists, so create this view from layout XML.
     */
    public CustomVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
