/*
 * Starts activities with a fixed pair of enter and exit animations, and can first copy a
 * String-keyed map into the Intent's extras. Each entry point builds an explicit Intent for the
 * given class, fills it through putExtraData where a map is passed, launches it, and then
 * overrides the pending transition. The variants differ in whether they catch failures, whether
 * they ask for a result, and which animation pair they use.
 */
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
    public static void switcher(Context context, Class<?> activityClass) {
        // Any exception from the launch, such as a missing activity, is printed and swallowed, so
        // the caller carries on.
        try {
            Intent intent = new Intent();
            intent.setClass(context, activityClass);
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
    public static void switcherBottom(Context context, Map<String, Object> map, Class<?> activityClass) {
        // Uses the same launch path, but the new screen slides in from the bottom while the caller
        // plays the silent animation.
        try {
            Intent intent = new Intent();
            putExtraData(map, intent);
            intent.setClass(context, activityClass);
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
    public static void switcher(Context context, Map<String, ?> map, Class<?> activityClass) {
        // Unlike the overload without a map, this one catches nothing, so a launch failure reaches
        // the caller.
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(context, activityClass);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    /**
     * The caller gets requestCode back when the result returns; because the parameter is typed
     * Activity, no type check is needed before the transition is overridden.
     */
    public static void switcher(Activity context, Class<?> activityClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public static void switcher(Activity context, Map<String, Object> map, Class<?> activityClass, int requestCode) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(context, activityClass);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * Copies each entry whose value has one of the listed types; null values and other types are
     * skipped, and a null map adds nothing.
     */
    private static void putExtraData(Map<String, ?> map, Intent intent) {
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof Integer) {
                    // The cast to int selects the int overload. The boxed casts for Double, Float,
                    // Long and Boolean match the Serializable overload under Java's overload
                    // rules, which stores the boxed object.
                    intent.putExtra(key, (int) value);
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (Float) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Parcelable) {
                    // Parcelable is tested before Serializable, so a value that implements both is
                    // stored as Parcelable.
                    intent.putExtra(key, (Parcelable) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                }
            }
        }
    }
}
