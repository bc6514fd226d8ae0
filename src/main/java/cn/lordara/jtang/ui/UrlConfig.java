package cn.lordara.jtang.ui;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络配置：后台地址、JSON请求体、更新状态
 */
public class UrlConfig {

    /**
     * 后台地址，默认正式后台；系统属性 jtang.baseUrl 或 setBaseUrl 可改（测试指向本机）。
     * NetWorks / NetHeadWorks 第一次使用时读取
     */
    private static String baseUrl = System.getProperty("jtang.baseUrl", "http://testapi.company.example:9090");

    /**
     * 更新正在下载
     */
    public static boolean isRunning;
    /**
     * 更新弹窗正在显示
     */
    public static boolean isShow;

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Only clients created after this call see the new address.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RequestBody GetJson(Map map) {
        // The media type names UTF-8, so OkHttp encodes the Gson string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }
}
