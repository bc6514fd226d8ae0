/*
 * Keeps the Context passed at construction for subclasses, each of which must implement detachView
 * to release what it holds.
 */
package cn.lordara.jtang.ui.base;

import android.content.Context;

/**
 * Presenter基类
 */
public abstract class BasePresenter {
    protected Context context;

    protected BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * 重写该方法执行释放资源操作
     */
    protected abstract void detachView();
}
