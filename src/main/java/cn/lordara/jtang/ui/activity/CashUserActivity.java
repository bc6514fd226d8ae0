package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.BaseImpl.CashView;
import cn.lordara.jtang.ui.BasePresenter.user.CashPresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现到支付宝：填写支付宝账号和姓名，提交 CashActivity 选好的金额（extra "cash"）
 */
public class CashUserActivity extends BaseActivity implements CashView {

    private CashPresenter presenter;
    private EditText edAccount;
    private EditText edName;
    private double cash;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cash_user;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt(R.string.wallet_cash_user_title);
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        // A missing extra gives 0, and that value is still shown and submitted.
        cash = getIntent().getDoubleExtra("cash", 0);
        ((TextView) findViewById(R.id.tv_cash_user_money)).setText("¥" + cash);
        edAccount = findViewById(R.id.ed_cash_user_account);
        edName = findViewById(R.id.ed_cash_user_name);
        presenter = new CashPresenter(context);
        presenter.setCashView(this);
        findViewById(R.id.tv_cash_user_put).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within the helper's interval is ignored, so only one request goes
                // out.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String account = edAccount.getText().toString().trim();
                String name = edName.getText().toString().trim();
                // The account is checked before the name, so only the first empty field is
                // reported.
                if (account.isEmpty()) {
                    ToastManager.showToast(context, "支付宝账号不能为空");
                } else if (name.isEmpty()) {
                    ToastManager.showToast(context, "账户名字不能为空");
                } else {
                    presenter.PutCash(context, account, name, cash);
                }
            }
        });
    }

    //提现回调
    @Override
    public void putCash(mineCashModel model) {
        // This event is counted only when the submit callback arrives.
        MobclickAgent.onEvent(context, "Um_cash_on");
        DialogManager.CashDialog(context, "提交成功，处理中", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WalletActivity receives type 1. This screen finishes only when the dialog button
                // is tapped.
                Map<String, Object> params = new HashMap<>();
                params.put("type", 1);
                UIManager.switcher(context, params, WalletActivity.class);
                finish();
            }
        });
    }

    /**
     * These are CashView callbacks that this screen does not use.
     */
    @Override
    public void getMoney(mineMoneyModel model) {
    }

    @Override
    public void getVideo(mineVideoModel model) {
    }
}
