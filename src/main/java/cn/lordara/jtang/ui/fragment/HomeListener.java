package cn.lordara.jtang.ui.fragment;

public interface HomeListener {
    void gotoshopping();
}
