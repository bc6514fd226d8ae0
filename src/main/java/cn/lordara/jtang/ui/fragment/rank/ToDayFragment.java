/*
 * Shows today's rank list in a pull-to-refresh RecyclerView fed by a RankPresenter that this
 * fragment registers with. initView fetches once, wires the pull and failure-tap refreshes, and
 * creates and starts a 20-minute countdown. Ticks of that countdown refresh at five-minute marks.
 * Unlike the week fragments, the countdown is made only in initView, not on resume.
 * onHiddenChanged cancels and restarts that one timer, and onDestroyView cancels it. rank_item and
 * rank_success toggle the list, the failure text and the no-rank text.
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

public class ToDayFragment extends NewBaseFragment implements RankView {
    RecyclerView toDayRecycler;
    SmartRefreshLayout refreshToDay;
    TextView llRankFail;
    TextView tvRankNo;
    Unbinder unbinder;
    private RankPresenter presenter;
    private RankViewListener rankViewListener;
    /**
     * Created once in initView; hide/show cancels and restarts this same instance.
     */
    private CountDownTimer downTimer;

    public void setRankViewListener(RankViewListener rankViewListener) {
        this.rankViewListener = rankViewListener;
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment is registered as the RankView before the first GetRank, so results of that
        // request have somewhere to go.
        presenter = new RankPresenter(context);
        presenter.setRankView(this);
        presenter.GetRank(context);
        refreshToDay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.GetRank(context);
                // The header closes after a fixed 1500 ms, independent of when the request
                // answers.
                refreshLayout.finishRefresh(1500);
            }
        });
        //刷新完成不显示时间
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        classicsHeader.setEnableLastTime(false);
        //设置下拉头
        refreshToDay.setRefreshHeader(classicsHeader);
        //点击加载失败事件
        llRankFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the refresh header, then a runnable given 1500, the pull listener's
                // finishRefresh delay, asks for ranks again.
                refreshToDay.autoRefresh();
                App.getApp().runOnMainUi(new App.MyRunnable() {
                    @Override
                    public void run() {
                        super.run();
                        presenter.GetRank(context);
                    }
                }, 1500);
            }
        });
        // 20*60*1000 = 1,200,000 ms, ticking about every 1000 ms. After it runs out it is only
        // restarted through onHiddenChanged.
        downTimer = new CountDownTimer(20*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //五分钟为300s
                long secondsInCycle=millisUntilFinished/1000%300;
                Log.e("ToDayFragment", ""+secondsInCycle);
                // Whole seconds left mod 300 must be 0. For example, 900,300 ms gives 900 % 300 =
                // 0 and refreshes, while 899,300 ms gives 299 and does not.
                if(secondsInCycle==0){
                    refreshToDay.autoRefresh();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A restart on show begins again from the full 20 minutes rather than the time that was
        // left.
        if (hidden) {
            if (downTimer != null) {
                downTimer.cancel();
            }
        } else {
            //滑动回来之后不执行刷新
            if (downTimer != null) {
                downTimer.cancel();
            }
            downTimer.start();
        }
    }

    public static ToDayFragment newInstance() {
        return new ToDayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bind fills toDayRecycler, refreshToDay, llRankFail and tvRankNo, which initView
        // uses. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls refreshToDay, which the timer's ticks use, so the timer is cancelled here
        // as well.
        unbinder.unbind();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    public void rank_item(RankModel model) {
        // A null model or an empty today user list takes the else branch, showing only the no-rank
        // text.
        if (model != null && model.getData().getToday().getUsers().size() > 0) {
            // Passes 1, where the week fragments pass 3 and 4. A new adapter and layout manager
            // are set on each call. Visibility of the list is left to rank_success.
            RankAdapter adapter = new RankAdapter(context, model, 1);
            toDayRecycler.setLayoutManager(new LinearLayoutManager(context));
            toDayRecycler.setAdapter(adapter);
        } else {
            toDayRecycler.setVisibility(View.GONE);
            llRankFail.setVisibility(View.GONE);
            tvRankNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rank_success(boolean isSuccess) {
        // Success shows the list; failure shows the failure text, whose tap handler in initView
        // retries.
        if(isSuccess){
            toDayRecycler.setVisibility(View.VISIBLE);
            llRankFail.setVisibility(View.GONE);
        }else{
            toDayRecycler.setVisibility(View.GONE);
            llRankFail.setVisibility(View.VISIBLE);
        }
        // Always runs after the branch, so the empty text ends up hidden whatever isSuccess is.
        tvRankNo.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_to_day;
    }
}
