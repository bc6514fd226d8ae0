package cn.lordara.jtang.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lordara.jtang.R;

import com.binioter.guideview.Component;

/**
 * 新手引导的提示文字：第二步，在“赚钱”上方
 */
public class PrepareComponent implements Component {

    private final int text;
    private final int anchor;

    public PrepareComponent() {
        this(R.string.prepare_guide_money, Component.ANCHOR_TOP);
    }

    protected PrepareComponent(int text, int anchor) {
        this.text = text;
        this.anchor = anchor;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.layer_prepare_guide, null);
        textView.setText(text);
        return textView;
    }

    @Override
    public int getAnchor() {
        return anchor;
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
