package cn.lordara.jtang.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.ui.BaseImpl.TaskView;
import cn.lordara.jtang.ui.BasePresenter.user.TaskPresenter;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.activity.CashActivity;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.adapter.ScriptsAdapter;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.baseModel.ScriptsItemModel;
import cn.lordara.jtang.ui.baseModel.user.ReceiveTaskModel;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 机器人：已安装的和未安装的脚本两个列表（下拉刷新，拖动排序，点一项设运行时长），一键全开，任务条
 */
public class RobotFragment extends MyFragment<HomeActivity> implements TaskView {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_robot_js)
    RecyclerView rvRobotJs;
    @BindView(R.id.srl_robot)
    SmartRefreshLayout srlRobot;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_onekey)
    ImageView ivOnekey;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.rv_robot_js1)
    RecyclerView rvRobotJs1;
    @BindView(R.id.tv_bg_robot)
    TextView tvBgRobot;
    @BindView(R.id.tv_bg_robot1)
    TextView tvBgRobot1;
    @BindView(R.id.tv_to_money)
    TextView tvToMoney;
    @BindView(R.id.fm_tabs)
    MagicIndicator fmTabs;
    @BindView(R.id.tv_text_bottom)
    TextView tvTextBottom;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_task_size)
    TextView tvTaskSize;
    @BindView(R.id.ll_task)
    LinearLayout llTask;

    private ScriptsAdapter readyAdapter;
    private ScriptsAdapter notReadyAdapter;
    private TaskPresenter taskPresenter;
    private TaskModel taskModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_robot;
    }

    @Override
    protected void initView() {
        readyAdapter = initList(rvRobotJs);
        notReadyAdapter = initList(rvRobotJs1);

        ClassicsHeader header = new ClassicsHeader(requireActivity());
        header.setEnableLastTime(false);
        srlRobot.setRefreshHeader(header);
        srlRobot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GetScrips();
            }
        });

        taskPresenter = new TaskPresenter(mActivity);
        taskPresenter.setTaskView(this);
        // 点任务条领取下一个还没领的任务
        llTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskModel.DataBean.ListBean task = nextTask();
                if (task != null) {
                    taskPresenter.ReceiveTask(mActivity, task.getId());
                }
            }
        });
        tvToMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.switcher(mActivity, CashActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        GetScrips();
        taskPresenter.GetTask(mActivity, true);
    }

    private ScriptsAdapter initList(RecyclerView recyclerView) {
        ScriptsAdapter scriptsAdapter = new ScriptsAdapter(mActivity, new ArrayList<ScriptsItem>());
        ItemTouchHelper helper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(scriptsAdapter));
        helper.attachToRecyclerView(recyclerView);
        scriptsAdapter.setItemTouchHelper(helper);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(scriptsAdapter);
        return scriptsAdapter;
    }

    /**
     * 拉取脚本列表
     */
    private void GetScrips() {
        NetWorks.getInstance().GetScrips().enqueue(new Callback<ScriptsItemModel>() {
            // Retrofit 只在 Android 虚拟机上回到主线程，所以这里自己切回主线程
            @Override
            public void onResponse(Call<ScriptsItemModel> call, final Response<ScriptsItemModel> response) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showScripts(response.body());
                    }
                });
            }

            @Override
            public void onFailure(Call<ScriptsItemModel> call, Throwable t) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (srlRobot != null) {
                            srlRobot.finishRefresh(false);
                            ToastManager.showToast(mActivity, "获取机器人列表失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * 应用已安装的放上面的列表，没安装的放下面
     */
    private void showScripts(ScriptsItemModel model) {
        if (srlRobot == null) {
            return;
        }
        srlRobot.finishRefresh();
        if (model == null || model.getCode() != 0 || model.getData() == null) {
            return;
        }
        readyAdapter.getList().clear();
        notReadyAdapter.getList().clear();
        for (ScriptsItem item : model.getData()) {
            if (item.isReady(mActivity)) {
                readyAdapter.getList().add(item);
            } else {
                notReadyAdapter.getList().add(item);
            }
        }
        readyAdapter.notifyDataSetChanged();
        notReadyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_onekey, R.id.iv_pull, R.id.tv_to_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_onekey:
                List<ScriptsItem> all = new ArrayList<>(readyAdapter.getList());
                all.addAll(notReadyAdapter.getList());
                DialogManager.keyRunShow(mActivity, all, new DialogManager.KeyCallBack() {
                    @Override
                    public void keyCallBack(ArrayList<ScriptsItem> list, boolean isAllRun, int loopCount) {
                        ArrayList<ScriptsItem> chosen = new ArrayList<>();
                        for (ScriptsItem item : list) {
                            if (item.autoRun) {
                                chosen.add(item);
                            }
                        }
                        if (chosen.isEmpty()) {
                            return;
                        }
                        // 循环开关关着时只跑一轮
                        AutoJs.getInstance().runScripts(mActivity, chosen, isAllRun ? loopCount : 1);
                        PutTask();
                    }
                });
                break;
            case R.id.iv_pull:
                boolean show = rvRobotJs1.getVisibility() != View.VISIBLE;
                rvRobotJs1.setVisibility(show ? View.VISIBLE : View.GONE);
                ivPull.setRotation(show ? 0 : 180);
                break;
            case R.id.tv_to_task:
                taskPresenter.GetTask(mActivity, false);
                break;
        }
    }

    /**
     * 运行一次机器人，进行中的任务各记一次进度
     */
    private void PutTask() {
        if (taskModel == null) {
            return;
        }
        for (TaskModel.DataBean.DoingListBean doing : taskModel.getData().getDoing_list()) {
            if (doing.getStatus() == 0) {
                taskPresenter.PutTask(mActivity, doing.getTask_rid());
            }
        }
    }

    /**
     * 第一个还没领取（或上次已领完奖励）的任务
     */
    private TaskModel.DataBean.ListBean nextTask() {
        if (taskModel == null) {
            return null;
        }
        for (TaskModel.DataBean.ListBean task : taskModel.getData().getList()) {
            boolean open = false;
            for (TaskModel.DataBean.DoingListBean doing : taskModel.getData().getDoing_list()) {
                if (doing.getTask_id() == task.getId() && doing.getStatus() < 2) {
                    open = true;
                }
            }
            if (!open) {
                return task;
            }
        }
        return null;
    }

    @Override
    public void GetTask(TaskModel model, boolean first) {
        taskModel = model;
        int doing = 0;
        for (TaskModel.DataBean.DoingListBean bean : model.getData().getDoing_list()) {
            if (bean.getStatus() == 0) {
                doing++;
            }
        }
        TaskModel.DataBean.ListBean task = nextTask();
        tvTask.setText(task == null ? "暂无可领取的任务" : "领取：" + task.getTitle());
        tvTaskNumber.setText("进行中" + doing);
        tvTaskSize.setText("共" + model.getData().getList().size() + "个");
        if (!first) {
            DialogManager.Task_Dialog(mActivity, model);
        }
    }

    @Override
    public void Receive(boolean success, ReceiveTaskModel model) {
        if (success) {
            ToastManager.showToast(mActivity, "领取成功");
            taskPresenter.GetTask(mActivity, true);
        } else {
            ToastManager.showToast(mActivity, model == null ? "领取失败" : model.getMsg());
        }
    }
}
