package cn.lordara.jtang.ui.component;

import cn.lordara.jtang.R;

import com.binioter.guideview.Component;

/**
 * 新手引导的提示文字：第一步，在“准备”下方
 */
public class PrepareComponent1 extends PrepareComponent {

    public PrepareComponent1() {
        super(R.string.prepare_guide_prepare, Component.ANCHOR_BOTTOM);
    }
}
