/*
 * Connects OkHttp's cookie hooks to a PersistentCookieStore. Each cookie from a response is added
 * to the store under the request URL, and before each request the store's list for that URL is
 * handed back.
 */
package cn.lordara.jtang.ui.Net;

import android.content.Context;

import cn.lordara.jtang.utils.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    private PersistentCookieStore cookieStore = null;
    private Context mContext;
    public CookiesManager(Context context){
        mContext=context;
        // Each manager has its own store, built once from the given context.
        cookieStore=new PersistentCookieStore(mContext);
    }
        //CookieJar有两个接口，一个是保存url请求接收到的cookie，一个是加载cookie，所以这是这个类最关键的地方。
//这个方法会在网络请求中从服务器接收到cookie时执行，把cookie保存到cookieStore中
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list leaves the store untouched.
        if(cookies != null && cookies.size() > 0)
        {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }

//这个方法会在网络请求前调用，在这里把之前的cookie加载到网络中
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);

    }

}
