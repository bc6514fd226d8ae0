package cn.lordara.jtang.ui.BaseImpl.revamp;

/**
 * 修改个人信息的回调（revamp 持有，暂无回调方法）
 */
public interface revampImpl {
}
