package cn.lordara.jtang.ui.Net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络回调基类，出错只记日志，提示由调用方给出
 */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf still logs the exception's class when its message is null.
        Log.e("MyObserver", String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
