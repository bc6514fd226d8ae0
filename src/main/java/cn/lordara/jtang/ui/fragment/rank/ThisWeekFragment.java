/*
 * Shows this week's rank list in a pull-to-refresh RecyclerView, fetched through a RankPresenter
 * that this fragment registers with as its RankView. Ranks are requested when the view is set up,
 * on a pull, on a tap of the failure text, and on ticks of a countdown rebuilt in each onResume.
 * rank_item decides between a filled list and the no-rank text. rank_success decides between the
 * list and the failure text. Hiding the fragment or destroying its views cancels the countdown.
 */
package cn.lordara.jtang.ui.fragment.rank;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.RankView;
import cn.lordara.jtang.ui.BasePresenter.RankPresenter;
import cn.lordara.jtang.ui.adapter.RankAdapter;
import cn.lordara.jtang.ui.base.NewBaseFragment;
import cn.lordara.jtang.ui.baseModel.RankModel;
import cn.lordara.jtang.ui.fragment.wallet.RankViewListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ThisWeekFragment extends NewBaseFragment implements RankView {
    RecyclerView toThisWeek;
    SmartRefreshLayout refreshThisWeek;
    TextView llRankFail;
    TextView tvRankNo;
    private RankPresenter presenter;
    private RankViewListener rankViewListener;
    /**
     * Holds the countdown from the most recent onResume; onHiddenChanged and onDestroyView cancel
     * this instance.
     */
    private CountDownTimer downTimer;

    public void setRankViewListener(RankViewListener rankViewListener) {
        this.rankViewListener = rankViewListener;
    }
    Unbinder unbinder;
    @Override
    protected void initView() {
        super.initView();
        // One presenter serves every fetch path: first load, pull, failure tap and timer tick.
        presenter = new RankPresenter(context);
        presenter.setRankView(this);
        presenter.GetRank(context);
        refreshThisWeek.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.GetRank(context);
                // A fixed 1500 ms delay closes the header; it does not wait for the rank request
                // to finish.
                refreshLayout.finishRefresh(1500);
            }
        });
        //刷新完成不显示时间
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        classicsHeader.setEnableLastTime(false);
        //设置下拉头
        refreshThisWeek.setRefreshHeader(classicsHeader);
        //点击加载失败事件
        llRankFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the header animation, then queues a runnable that asks for ranks again.
                // Its 1500 matches the delay the pull listener gives to finishRefresh.
                refreshThisWeek.autoRefresh();
                App.getApp().runOnMainUi(new App.MyRunnable() {
                    @Override
                    public void run() {
                        super.run();
                        presenter.GetRank(context);
                    }
                },1500);
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Cancelling on hide keeps ticks from refreshing a list that is not on screen. Showing
        // again restarts the timer from the full 20 minutes.
        if(hidden){
            if(downTimer!=null){
                downTimer.cancel();
            }
        }else{
            //滑动回来之后不执行刷新
            if(downTimer!=null){
                downTimer.cancel();
            }
            downTimer.start();
        }
    }
    public static ThisWeekFragment newInstance() {
        return new ThisWeekFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_this_week;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are only set after this bind, and initView uses refreshThisWeek and
        // llRankFail.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and timer ticks call autoRefresh on
        // refreshThisWeek, so the timer is cancelled here too.
        unbinder.unbind();
        if(downTimer!=null){
            downTimer.cancel();
        }
    }

    @Override
    public void rank_item(RankModel model) {
        // Only a non-null model with at least one user in this_week fills the list. Anything else
        // shows the no-rank text in place of the list and the failure text.
        if(model!=null&&model.getData().getThis_week().getUsers().size()>0){
            // Passes 3, where the today and last-week fragments pass 1 and 4. A fresh adapter and
            // layout manager replace the old ones on each call. The list's visibility is left to
            // rank_success.
            RankAdapter adapter=new RankAdapter(context,model,3);
            toThisWeek.setLayoutManager(new LinearLayoutManager(context));
            toThisWeek.setAdapter(adapter);
        }else{
            tvRankNo.setVisibility(View.VISIBLE);
            llRankFail.setVisibility(View.GONE);
            toThisWeek.setVisibility(View.GONE);
        }
    }

    @Override
    public void rank_success(boolean isSuccess) {
        Log.e("getThis_week", "null_重新加载"+isSuccess);
        // The no-rank text is hidden first; then exactly one of list and failure text is made
        // visible.
        tvRankNo.setVisibility(View.GONE);
        if(isSuccess){
            toThisWeek.setVisibility(View.VISIBLE);
            llRankFail.setVisibility(View.GONE);
        }else{
            toThisWeek.setVisibility(View.GONE);
            llRankFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(downTimer!=null){
            downTimer.cancel();
        }
        // 20*60*1000 = 1,200,000 ms in total, with a tick about every 1000 ms. The earlier timer
        // is cancelled above, so two never run at once.
        downTimer = new CountDownTimer(20*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //五分钟为300s
                long secondsInCycle=millisUntilFinished/1000%300;
                Log.e("ThisWeekFragment", ""+secondsInCycle);
                // A tick with 300,900 ms left gives 300 whole seconds, and 300 % 300 = 0, so a
                // refresh runs. A tick with 301,900 ms gives 301 % 300 = 1 and is skipped.
                if(secondsInCycle==0){
                    refreshThisWeek.autoRefresh();
                    App.getApp().runOnMainUi(new App.MyRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            presenter.GetRank(context);
                        }
                    },1500);
                }
            }
            @Override
            public void onFinish() {
            }
        };
        downTimer.start();
    }
}
