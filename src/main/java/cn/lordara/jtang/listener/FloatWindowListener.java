package cn.lordara.jtang.listener;

/**
 * 打开运行悬浮窗（设置页开关）
 */
public interface FloatWindowListener {
    void showWindow();
}
