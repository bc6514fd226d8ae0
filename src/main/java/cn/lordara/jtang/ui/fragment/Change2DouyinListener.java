package cn.lordara.jtang.ui.fragment;

public interface Change2DouyinListener {
    void gotoDouyinFragment();
}
