/*
 * Runs a withdrawal screen: it shows the account balance, lets the user pick one of five fixed
 * amounts, and either submits a withdrawal or opens a records dialog. CashPresenter and
 * CashItemPresenter are created in initView with this activity as their view, and results come
 * back through putCash, getMoney and GetCashItem. getMoney is the only method that writes balance
 * and the balance label, and onResume requests it each time the screen returns to the foreground.
 * onClick reads balance, nickName and cashAmount, so its outcome depends on what those fields hold
 * at the moment of the click.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.BaseImpl.CashItemView;
import cn.lordara.jtang.ui.BaseImpl.CashView;
import cn.lordara.jtang.ui.BasePresenter.user.CashItemPresenter;
import cn.lordara.jtang.ui.BasePresenter.user.CashPresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.user.CashItemModel;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both CashView and CashItemView so that each presenter can hand its results back to
 * this activity.
 */
public class CashActivity extends BaseActivity implements CashView, CashItemView {

    /**
     * Assigned by CashActivity_ViewBinding when ButterKnife.bind runs; getMoney writes the balance
     * label into it.
     */
    TextView tvTxCash;

    /**
     * Both presenters are created in initView, so onResume and onClick rely on initView having run
     * first.
     */
    private CashPresenter presenter;
    private CashItemPresenter itemPresenter;
    /**
     * Read from App only in initView; onClick checks its length and masks it, so it must be
     * non-null by the first amount click.
     */
    private String nickName;
    /**
     * Rebuilt on every click that passes the balance check and passed to the confirm dialog; it is
     * not read anywhere else.
     */
    private String maskNumber;
    /**
     * Starts at zero, so until the first getMoney callback arrives every tier fails its check: 0.0
     * < 0.3 shows the insufficient-balance toast.
     */
    private double balance = 0.00;
    // amount chosen for withdrawal
    public double cashAmount;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        super.initView();

        // setCashView hands this activity to the presenter as its CashView, the interface whose
        // callbacks below receive the balance and withdrawal results.
        presenter = new CashPresenter(context);
        presenter.setCashView(this);
        nickName=App.getApp().getUser_2();

        // A separate presenter for the withdrawal-records request; tv_cash_sm triggers it and
        // GetCashItem receives its result.
        itemPresenter = new CashItemPresenter(context);
        itemPresenter.setCashItemView(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so it runs after super.onCreate. It fills
        // tvTxCash and attaches the click handlers that call onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the screen, for example after coming back from
        // CashUserActivity.
        presenter.getMoney(context);
    }

    /**
     * Every amount case follows the same steps: ignore a repeat click, prompt for login, refresh
     * the balance, set cashAmount, compare with balance, then show the confirm dialog or open
     * CashUserActivity.
     */
    public void onClick(View view) {
        // Five tiers map to fixed amounts: ll_money 0.3, ll_money1 1.0, ll_money2 2.0, ll_money3
        // 15.0 and ll_money4 30.0. tv_cash_but repeats the 0.3 tier.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_money:
                // DoubleClickHelper decides whether this click comes too soon after the previous
                // one; if so, the whole case is skipped, including the login prompt.
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                // login() shows a prompt only when the user is not logged in and returns at once,
                // so the steps below run either way.
                login();
                // The comparison below reads balance as getMoney has stored it at that moment.
                presenter.getMoney(context);
                cashAmount = 0.3;
                // The check is a strict less-than, so a balance of exactly 0.3 passes and
                // proceeds.
                if(balance < 0.3){
                    ToastManager.showToast(context,"账户余额不足！");
                }else {
                    // Only an 11-character nickName value is masked and shown in the confirm dialog.
                    // Any other length goes straight to CashUserActivity.
                    if (nickName.length() == 11) {
                        // Keeps the first three and last four characters and replaces positions 3
                        // to 6 with four asterisks; for example, ABCDEFGHIJK becomes ABC****HIJK.
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        // The callback offers two outcomes: putCash submits through the presenter
                        // with the name the dialog supplies, and back opens CashUserActivity with
                        // the amount instead.
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                // cashAmount is read when the user confirms, not when the dialog opens. The
                                // amount sent is the field's value at that time.
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                // Passes the amount under the key "cash" to UIManager.switcher
                                // along with the target class; every branch that opens
                                // CashUserActivity uses this key.
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        // With no 11-character value to mask there is no confirm dialog, and the
                        // flow continues in CashUserActivity with the chosen amount.
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }
                break;
            // Same steps as ll_money with 1.0: a balance of 0.99 fails and 1.0 passes.
            case R.id.ll_money1:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                login();
                presenter.getMoney(context);
                cashAmount = 1.0;
                if (balance < 1.0){
                    ToastManager.showToast(context,"账户余额不足！");
                }else {
                    if (nickName.length() == 11) {
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }
                break;
            case R.id.ll_money2:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                login();
                presenter.getMoney(context);
                cashAmount = 2.0;
                if (balance < 2.0){
                    ToastManager.showToast(context,"账户余额不足！");
                }else {
                    if (nickName.length() == 11) {
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }
                break;
            // The 15.0 tier: a balance of 14.99 shows the toast, while 15.0 opens the dialog or
            // CashUserActivity.
            case R.id.ll_money3:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                login();
                presenter.getMoney(context);
                cashAmount = 15.0;
                if (balance < 15.0){
                    ToastManager.showToast(context,"账户余额不足！");
                }else {
                    if (nickName.length() == 11) {
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }
                break;
            // The 30.0 tier, the largest fixed amount offered here.
            case R.id.ll_money4:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                login();
                presenter.getMoney(context);
                cashAmount = 30.0;
                if (balance < 30.0){
                    ToastManager.showToast(context,"账户余额不足！");
                }else {
                    if (nickName.length() == 11) {
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }
                break;

            // Same 0.3 amount and outcome as ll_money, with the check written as >= and the toast
            // in the else branch.
            case R.id.tv_cash_but:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                login();
                presenter.getMoney(context);
                cashAmount = 0.3;
                if (balance >= 0.3) {
                    if (nickName.length() == 11) {
                        maskNumber = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                        DialogManager.dialogCash(context, maskNumber, new DialogManager.CallBack() {
                            @Override
                            public void putCash(String name) {
                                presenter.PutCash(context,app.getUser_2(),name,cashAmount);
                            }
                            @Override
                            public void back() {
                                Map<String,Object> params = new HashMap<>();
                                params.put("cash",cashAmount);
                                UIManager.switcher(context,params,CashUserActivity.class);
                            }
                        });
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("cash", cashAmount);
                        UIManager.switcher(context, params, CashUserActivity.class);
                    }
                }else {
                    ToastManager.showToast(context,"账户余额不足！");
                }
                break;
            // Asks for the withdrawal records; unlike the amount cases, it shows no login prompt
            // and does not refresh the balance.
            case R.id.tv_cash_sm:
                if(DoubleClickHelper.isOnDoubleClick()){
                    return;
                }
                itemPresenter.GetCash(context);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a hint dialog only for a logged-out user; confirming opens Wet_Login_Activity and
     * cancelling does nothing further. It returns nothing, so callers cannot tell which case
     * happened.
     */
    private void login() {
        if (!App.getApp().isLogin()) {
            DialogManager.showHintDialog(context, "请先登录", new DialogManager.ResultCallBack() {
                @Override
                public void callback() {
                    UIManager.switcher(context, Wet_Login_Activity.class);
                }

                @Override
                public void cancelback() {
                }
            });
        }
    }


    //提现回调
    @Override
    public void putCash(mineCashModel model) {
        // Receives the withdrawal result. A null model is ignored; code 0 is treated as success
        // and any other code shows the model's own message, and both dialogs lead to
        // WalletActivity.
        if (model != null) {
            if (model.getCode() == 0) {
                // The analytics event is recorded only for code 0, so failed submissions are not
                // counted.
                MobclickAgent.onEvent(context, "Um_cash_on");
                DialogManager.CashDialog(context, "提交成功，处理中", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        // Both branches pass type 1 to WalletActivity.
                        params.put("type", 1);
                        UIManager.switcher(context, params, WalletActivity.class);


                    }
                });
            } else {
                DialogManager.CashDialog(context, model.getMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", 1);
                        UIManager.switcher(context, params, WalletActivity.class);

                    }
                });
            }
        }

    }

    //获取余额
    @Override
    public void getMoney(mineMoneyModel model) {
        // A null model leaves both the label and balance unchanged, so the last value, or the
        // initial zero, stays in use.
        if (null != model) {
            tvTxCash.setText("¥" + AppUtils.getDouble(model.getData().getCash()));
            // The same converted value is shown with a ¥ prefix and stored, so the label and the
            // amount checks in onClick agree.
            balance = AppUtils.getDouble(model.getData().getCash());

        }
    }

    /**
     * Required by an implemented view interface; this screen does nothing with the result.
     */
    @Override
    public void getVideo(mineVideoModel model) {

    }

    @Override
    public void GetCashItem(CashItemModel model) {
        // A null model does nothing; a null or empty list shows the no-records toast, and a
        // non-empty list is shown in a dialog.
        if (null != model) {
            if(model.getData().getList()!=null && model.getData().getList().size()>0){
                List<CashItemModel.DataBean.ListBean> dataBeans = model.getData().getList();
                DialogManager.CashItemDialog(context,dataBeans);
            }else{
                ToastManager.showToast(context,"暂无提现记录!");
            }
        }
    }
}
