/*
 * Shows the "cash" profit list. initView creates a ProfitPresenter, requests the list and sets up
 * pull-to-refresh, and the presenter hands results to getCoin, which fills the RecyclerView. Each
 * refresh repeats the request and calls the callback the parent set, so the parent can reload
 * balances.
 */
package cn.lordara.jtang.ui.fragment.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.ProfitView;
import cn.lordara.jtang.ui.BasePresenter.ProfitList.ProfitPresenter;
import cn.lordara.jtang.ui.activity.WalletActivity;
import cn.lordara.jtang.ui.adapter.MoneyAdapter;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WalletMoneyFragment extends MyFragment<WalletActivity> implements ProfitView {


    @BindView(R.id.money_recycler)
    RecyclerView moneyRecycler;
    @BindView(R.id.refresh_money)
    SmartRefreshLayout refreshMoney;


    @Override
    protected int getLayoutId() {
        return R.layout.fm_wallet_money;
    }

    @Override
    protected void initView() {
        // A local rather than a field: the refresh listener captures it, so it lives as long as
        // that listener does.
        ProfitPresenter presenter = new ProfitPresenter(mActivity);
        presenter.setProfitView(this);
        // Initial load; each pull-to-refresh sends the same "cash" request again.
        presenter.getListCoin(mActivity, "cash");


        refreshMoney.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getListCoin(mActivity, "cash");
                // The spinner closes after 1500 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(1500);
                // callback has to be set through setCallBack before the first refresh;
                // WalletAllFragment sets it right after newInstance.
                callback.back();
            }
        });

        ClassicsHeader header = new ClassicsHeader(requireActivity());
        // Hides the last-updated time in the refresh header.
        header.setEnableLastTime(false);
        refreshMoney.setRefreshHeader(header);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }


    public static WalletMoneyFragment newInstance() {
        return new WalletMoneyFragment();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getCoin(mineProfitListModel data) {
        // Each non-empty response replaces the adapter and layout manager outright; a null or
        // empty list leaves the rows already shown.
        if (data != null && data.getData().getList().size() > 0) {
            MoneyAdapter moneyAdapter = new MoneyAdapter(mActivity, data.getData().getList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            moneyRecycler.setLayoutManager(linearLayoutManager);
            moneyRecycler.setAdapter(moneyAdapter);
        }

    }

    public interface callback {
        void back();
    }

    /**
     * Parent-supplied hook run after each refresh; WalletAllFragment uses it to re-request
     * balances.
     */
    public callback callback;

    public void setCallBack(callback callback) {
        this.callback = callback;
    }


}
