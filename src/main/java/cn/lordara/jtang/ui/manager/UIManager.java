package cn.lordara.jtang.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import cn.lordara.jtang.R;

import java.io.Serializable;
import java.util.Map;

/**
 * UI管理器，页面进入管理
 */

public class UIManager {

    /**
     * 页面进入
     * @param context
     */
    public static void switcher(Context context, Class<?> _cls) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, _cls);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面进入
     * @param context
     */
    public static void switcherBottom(Context context, Map<String, Object> map, Class<?> _cls) {
        try {
            Intent intent = new Intent();
            putExtraData(map, intent);
            intent.setClass(context, _cls);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.in_bottom, R.anim.silent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面进入
     * @param context
     */
    public static void switcher(Context context, Map<String, ?> map, Class<?> _cls) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(context, _cls);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public static void switcher(Activity context, Class<?> _cls, int code) {
        Intent intent = new Intent();
        intent.setClass(context, _cls);
        context.startActivityForResult(intent, code);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public static void switcher(Activity context, Map<String, Object> map, Class<?> _cls, int code) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(context, _cls);
        context.startActivityForResult(intent, code);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private static void putExtraData(Map<String, ?> map, Intent intent) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object objValues = map.get(key);
                if (objValues instanceof Integer) {
                    intent.putExtra(key, (int) objValues);
                } else if (objValues instanceof String) {
                    intent.putExtra(key, (String) objValues);
                } else if (objValues instanceof Double) {
                    intent.putExtra(key, (Double) objValues);
                } else if (objValues instanceof Float) {
                    intent.putExtra(key, (Float) objValues);
                } else if (objValues instanceof Long) {
                    intent.putExtra(key, (Long) objValues);
                } else if (objValues instanceof Boolean) {
                    intent.putExtra(key, (Boolean) objValues);
                } else if (objValues instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable) objValues);
                } else if (objValues instanceof Serializable) {
                    intent.putExtra(key, (Serializable) objValues);
                }
            }
        }
    }
}
