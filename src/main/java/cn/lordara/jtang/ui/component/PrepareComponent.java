package cn.lordara.jtang.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lordara.jtang.R;

import com.binioter.guideview.Component;

/**
 * 新手引导的提示文字
 */
public class PrepareComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.layer_prepare_guide, null);
        textView.setText(R.string.prepare_guide_money);
        return textView;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
