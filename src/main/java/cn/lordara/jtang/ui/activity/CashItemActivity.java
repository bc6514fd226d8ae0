/*
 * Shows a screen titled with the withdrawal-details label and a back image on the left of the
 * title bar, with titleTxt supplied by the ButterKnife binding run in onCreate.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;

public class CashItemActivity extends BaseActivity {

    TextView titleTxt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cash_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleTxt.setText("提现详情");
        titleManager.setLeftLayout(0,R.mipmap.title_back);

    }
}
