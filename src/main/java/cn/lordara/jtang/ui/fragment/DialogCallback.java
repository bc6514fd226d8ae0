package cn.lordara.jtang.ui.fragment;

public interface DialogCallback {
    void back();
}
