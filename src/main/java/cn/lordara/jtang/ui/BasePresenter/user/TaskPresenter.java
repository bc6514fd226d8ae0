package cn.lordara.jtang.ui.BasePresenter.user;

import android.content.Context;
import android.util.Log;

import cn.lordara.jtang.ui.BaseImpl.TaskView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.ReceiveTaskModel;
import cn.lordara.jtang.ui.baseModel.user.TaskCoinModel;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;
import cn.lordara.jtang.utils.StringUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class TaskPresenter extends BasePresenter {

    /**
     * detachView does not clear this field.
     */
    private TaskView taskView;

    public void setTaskView(TaskView taskView) {
        this.taskView = taskView;
    }

    public TaskPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {

    }

    /**
     * 获取任务数据
     * @param context
     */
    public void GetTask(Context context, boolean first) {
        // first is handed back to the view unchanged, together with the model.
        NetHeadWorks.getInstance().Task(context, new MyObserver<TaskModel>() {
            @Override
            public void onNext(TaskModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        taskView.GetTask(model,first);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 领取任务
     *
     * @param context
     */
    public void ReceiveTask(Context context, int id) {
        // The view is always told the outcome. It gets true only for code 0, false with the model
        // for other codes or handling errors, and false with null on a network error, so Receive
        // must accept a null model.
        NetHeadWorks.getInstance().ReceiveTask(context, id, new MyObserver<ReceiveTaskModel>() {
            @Override
            public void onNext(ReceiveTaskModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        taskView.Receive(true,model);
                    } else {
                        taskView.Receive(false,model);
                    }
                } catch (Exception e) {
                    taskView.Receive(false,model);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                taskView.Receive(false,null);

            }
        });
    }

    /**
     * 调取任务进度
     * @param context
     */
    public void PutTask(Context context, int taskRid) {
        // Reports progress of one unit. The sign is the SHA-256 of "taskRid:1:task", built from
        // the amount and extra sent here; for example, taskRid 7 signs "7:1:task". Changing amount
        // or extra also requires changing the signed string.
        HashMap map = new HashMap();
        map.put("amount", 1);
        map.put("extra", "task");
        map.put("sign", StringUtil.getSHA256StrJava(taskRid + ":1:task"));
        map.put("task_rid", taskRid);
        RequestBody requestBody = UrlConfig.GetJson(map);
        NetHeadWorks.getInstance().PutTask(context, requestBody, new MyObserver<ReceiveTaskModel>() {

            @Override
            public void onNext(ReceiveTaskModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        Log.e("PutTask","000");
                        // Coins are claimed only after the progress report succeeds.
                        GetCoin(context,taskRid);
                    } else {
                        // On failure the sign is recomputed only so it can be logged.
                        Log.e("PutTask","000"+StringUtil.getSHA256StrJava(taskRid + ":1:task"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 获得领取任务后的金币
     */
    public void GetCoin(Context context, int taskRid){
        // The result is only logged and never reaches the view.
        NetHeadWorks.getInstance().GetCoin(context, taskRid, new MyObserver<TaskCoinModel>() {

            @Override
            public void onNext(TaskCoinModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        Log.e("GetCoin","000");
                    } else {
                        Log.e("GetCoin","111"+model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }
}
