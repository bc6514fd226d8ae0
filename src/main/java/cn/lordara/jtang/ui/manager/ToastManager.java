/*
 * Shows centered short toasts through one shared static Toast, created on first use and then
 * reused, so a newer message replaces the text of the same toast. The Throwable overload maps
 * network exceptions to user messages.
 */
package cn.lordara.jtang.ui.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ToastManager {

    /**
     * Created once with the context of the first call and kept for the life of the process.
     */
    private static Toast toast;

    private static void init(Context context) {
        if (toast == null)
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // Gravity is applied on every call, even when the toast already exists.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private static void show(String message) {
        // Null or empty messages are skipped, although init has already run.
        if (!TextUtils.isEmpty(message)) {
            toast.setText(message);
            toast.show();
        }
    }

    public static void showToast(Context context, String message) {
        init(context);
        show(message);
    }

    /**
     * Prints the stack trace, then shows the network message for a timeout or unknown host and the
     * generic access-error message for anything else.
     */
    public synchronized static void showToast(Context context, Throwable exception) {
        exception.printStackTrace();
        init(context);
        StringBuilder message = new StringBuilder();
        if (exception instanceof SocketTimeoutException || exception instanceof UnknownHostException) {
            message.append("网络连接不稳定");
        } else {
            message.append("访问错误");
        }
        show(message.toString());
    }
}
