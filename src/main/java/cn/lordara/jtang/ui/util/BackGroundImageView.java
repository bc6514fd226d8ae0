package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 排行榜第一名的头像
 */
public class BackGroundImageView extends AppCompatImageView {

    /**
     * Only the inflation constructor exists, so create this view from layout XML.
     */
    public BackGroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
