package cn.lordara.jtang.ui.update.model;

import cn.lordara.jtang.ui.update.utils.UpdateAppHttpUtil;

import java.io.Serializable;

/**
 * 新版本信息和下载设置，放进更新弹窗的参数里
 */
public class UpdateAppBean implements Serializable {

    /**
     * Serializable so the whole bean can be passed in the dialog's Bundle arguments.
     * UpdateAppHttpUtil also implements Serializable for this.
     */
    private String newApkUrl;
    private String newVersion;
    private String newContent;
    /**
     * 开始下载后关掉弹窗，在后台下载
     */
    private boolean hideDialog;
    /**
     * 强制更新：弹窗不能关闭
     */
    private boolean constraint;
    /**
     * 安装包保存的目录
     */
    private String targetPath;
    /**
     * Does the actual download. DownloadService calls it without a null check, so it must be set.
     */
    private UpdateAppHttpUtil httpManager;
    /**
     * 不在通知栏显示下载进度
     */
    private boolean dismissNotificationProgress;

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getNewContent() {
        return newContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public UpdateAppHttpUtil getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(UpdateAppHttpUtil httpManager) {
        this.httpManager = httpManager;
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    /**
     * true skips the notification-bar progress. DownloadService then never creates the
     * notification.
     */
    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }
}
