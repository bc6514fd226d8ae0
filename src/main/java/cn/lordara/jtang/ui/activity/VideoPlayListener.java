package cn.lordara.jtang.ui.activity;

/**
 * 小视频播放完成时的动作监听接口
 */

public interface VideoPlayListener {
    /**
     * 视频播放完成
     */
    void onCompleted();
}
