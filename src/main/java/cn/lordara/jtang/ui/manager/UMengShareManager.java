/*
 * Shares either a web link card or a bitmap to one chosen platform through the UMeng ShareAction
 * API. Each method builds the media object and attaches it to a ShareAction for that platform. It
 * also registers a listener that shows a progress dialog when sharing starts. On success, error or
 * cancel, the listener shows a toast and closes the dialog. The image variant also finishes the
 * calling Activity after each of those three outcomes.
 */
package cn.lordara.jtang.ui.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.util.LogUtils;
import cn.lordara.jtang.ui.util.StringUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

public class UMengShareManager {

    public static void shareWeb(final Activity activity, String link, String title, String description, String image, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        // An empty image string falls back to the bundled logo as the thumbnail; otherwise the
        // string itself is handed to UMImage as the thumbnail source.
        if (StringUtils.isEmpty(image)) {
            web.setThumb(new UMImage(activity, R.mipmap.logo));
        } else {
            web.setThumb(new UMImage(activity, image));  //缩略图
        }
        web.setDescription(description);//描述

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        shareAction.withMedia(web);

        // Each call creates its own dialog, and the listener captures it, so every closing
        // callback closes the same instance that onStart showed.
        final ProgressDialog dialog = new ProgressDialog(activity);
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Under this tag, codes 0, 1 and 2 mark success, error and cancel; the image
                // variant logs the same tag and codes.
                Log.e("shareWeb", "0");
                ToastManager.showToast(activity, "分享成功");

                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogUtils.e("分享失败：" + t.getMessage());
                Log.e("shareWeb", "1");
                ToastManager.showToast(activity, "分享失败");
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Log.e("shareWeb", "2");
                ToastManager.showToast(activity, "分享取消");
                SocializeUtils.safeCloseDialog(dialog);
            }
        });
        // Returns without waiting, and the outcome arrives later through the listener above.
        shareAction.share();
    }

    public static void ShareImage(final Activity context, Bitmap bitmap, SHARE_MEDIA platform) {
        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(context, bitmap);//最终输出的图
        UMImage thumb = new UMImage(context, bitmap);//缩略图
        image.setThumb(thumb);

        ShareAction shareAction = new ShareAction(context);
        shareAction.setPlatform(platform);
        shareAction.withMedia(image);

        final ProgressDialog dialog = new ProgressDialog(context);
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("shareWeb", "0");
                ToastManager.showToast(context, "分享成功");
                SocializeUtils.safeCloseDialog(dialog);
                context.finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogUtils.e("分享失败：" + t.getMessage());
                Log.e("shareWeb", "1");
                ToastManager.showToast(context, "分享失败");
                SocializeUtils.safeCloseDialog(dialog);
                context.finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Log.e("shareWeb", "2");
                ToastManager.showToast(context, "分享取消");
                SocializeUtils.safeCloseDialog(dialog);
                context.finish();
            }
        });
        shareAction.share();
    }
}
