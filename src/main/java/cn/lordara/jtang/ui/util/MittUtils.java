package cn.lordara.jtang.ui.util;

import android.content.Context;

/**
 * 设备标识 OAID（移动安全联盟 MSA）。本工程没有接入 MSA 的 OAID 服务，
 * 所以总是回答不支持、没有 OAID，调用方用自己的默认值
 */
public class MittUtils {

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean isSupported, String oaid);
    }

    public void getDeviceIds(Context context, AppIdsUpdater appIdsUpdater) {
        // The callback runs synchronously on the caller's thread, before getDeviceIds returns.
        appIdsUpdater.OnIdsAvailed(false, "");
    }
}
