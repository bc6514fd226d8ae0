package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.user.ReceiveTaskModel;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;

/**
 * 任务：TaskPresenter 的回调
 */
public interface TaskView {

    /**
     * 任务列表；first 为 false 时是点了查看任务
     */
    void GetTask(TaskModel model, boolean first);

    /**
     * 领取任务的结果，失败时 model 可能为 null
     */
    void Receive(boolean success, ReceiveTaskModel model);
}
