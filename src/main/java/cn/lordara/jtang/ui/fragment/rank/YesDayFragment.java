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

/**
 * 排行榜：昨日
 */
public class YesDayFragment extends NewBaseFragment implements RankView {
    /**
     * These four fields are filled by YesDayFragment_ViewBinding in onCreateView and set back to
     * null by unbind in onDestroyView.
     */
    RecyclerView yesDayRecycler;
    SmartRefreshLayout refreshYesDay;
    TextView llRankFail;
    TextView tvRankNo;
    private RankPresenter presenter;
    private RankViewListener rankViewListener;
    private CountDownTimer downTimer;
    public void setRankViewListener(RankViewListener rankViewListener) {
        this.rankViewListener = rankViewListener;
    }
    Unbinder unbinder;
    @Override
    protected void initView() {
        super.initView();
        // The presenter reports back through rank_item and rank_success, so it must be registered
        // as the view before the first GetRank.
        presenter = new RankPresenter(context);
        presenter.setRankView(this);
        presenter.GetRank(context);
        refreshYesDay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.GetRank(context);
                // Closes the pull-down header after 1500 ms, whether or not the request has
                // returned by then.
                refreshLayout.finishRefresh(1500);
            }
        });
        //刷新完成不显示时间
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        classicsHeader.setEnableLastTime(false);
        //设置下拉头
        refreshYesDay.setRefreshHeader(classicsHeader);
        //点击加载失败事件
        llRankFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the refresh header, then requests again 1500 ms later on the main thread,
                // the same pattern the periodic timer uses.
                refreshYesDay.autoRefresh();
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
        // Stops the periodic refresh while this tab is hidden.
        if(hidden){
            if(downTimer!=null){
                downTimer.cancel();
            }
        }else{
            //滑动回来之后不执行刷新
            if(downTimer!=null){
                // Cancelling first keeps a single timer running when the tab comes back.
                downTimer.cancel();
            }
            downTimer.start();
        }
    }

    public static YesDayFragment newInstance() {
        return new YesDayFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_yes_day;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if(downTimer!=null){
            downTimer.cancel();
        }
    }

    @Override
    public void rank_item(RankModel model) {
        // An empty list is treated like a null model: show the "no data" text. The null check runs
        // first, so getData() is never called on null.
        if(model!=null&&model.getData().getYesterday().getUsers().size()>0){
            // A fresh adapter and layout manager are set on every successful response.
            RankAdapter adapter=new RankAdapter(context,model,2);
            yesDayRecycler.setLayoutManager(new LinearLayoutManager(context));
            yesDayRecycler.setAdapter(adapter);
        }else{
            tvRankNo.setVisibility(View.VISIBLE);
            llRankFail.setVisibility(View.GONE);
            yesDayRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void rank_success(boolean isSuccess) {
        // Runs on every result. It hides "no data" and shows either the list or the tappable
        // failure text.
        Log.e("getYesterday", "null_重新加载"+isSuccess);
        tvRankNo.setVisibility(View.GONE);
        if(isSuccess){
            yesDayRecycler.setVisibility(View.VISIBLE);
            llRankFail.setVisibility(View.GONE);
        }else{
            yesDayRecycler.setVisibility(View.GONE);
            llRankFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume creates a new timer each time, so the old one is cancelled first to avoid two
        // refresh loops.
        if(downTimer!=null){
            downTimer.cancel();
        }
        // 20 minutes in total with 1 s ticks. It only refreshes on ticks that land on a whole
        // five-minute mark.
        downTimer = new CountDownTimer(20*60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //五分钟为300s
                long secondsInCycle=millisUntilFinished/1000%300;
                // Example: 600,000 ms left is 600 s, and 600 % 300 = 0, so that tick refreshes.
                // 599,000 ms gives 299, so it does not.
                Log.e("YesDayFragment", ""+secondsInCycle);
                if(secondsInCycle==0){
                    refreshYesDay.autoRefresh();
                    App.getApp().runOnMainUi(new App.MyRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            presenter.GetRank(context);
                        }
                    },1500);
                }
            }
            // Nothing happens when the 20 minutes run out. The next onResume or
            // onHiddenChanged(false) starts the timer again.
            @Override
            public void onFinish() {
            }
        };
        downTimer.start();
    }
}
