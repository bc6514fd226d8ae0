package cn.lordara.jtang.ui.Net;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 把接口结果交给订阅者，code 由各回调自己判断
 */
public class RxHttpResult<T extends BaseModel1> implements Function<T, ObservableSource<T>> {

    private Context context;

    public RxHttpResult(Context context) {
        this.context = context;
    }

    @Override
    public ObservableSource<T> apply(T t) {
        // Every result passes through unchanged, including non-zero codes, so no error is raised
        // here.
        return Observable.just(t);
    }
}
