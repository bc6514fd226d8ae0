package cn.lordara.jtang.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.manager.ToastManager;

/**
 * 联系客服："type" 1 只显示微信，2 只显示QQ，没有 type 时两个都显示；点"复制"复制账号
 */
public class ContactActivty extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        titleManager.setTitleTxt("联系我们");
        // The value is 0 when the extra is absent. Any value other than 1 or 2 shows both rows.
        int type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.ll_contact_wx).setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_contact_qq).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_copy_wx).setOnClickListener(v -> copy(R.string.contact_wechat, "微信号已复制"));
        findViewById(R.id.tv_copy_qq).setOnClickListener(v -> copy(R.string.contact_qq, "QQ号已复制"));
    }

    private void copy(int textRes, String hint) {
        // The toast follows the copy and names which account was placed on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("content", getString(textRes)));
        ToastManager.showToast(context, hint);
    }
}
