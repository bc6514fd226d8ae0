package cn.lordara.jtang.ui.activity;

import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.login.UserView;
import cn.lordara.jtang.ui.BasePresenter.user.UserPresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.user.mineModel;
import cn.lordara.jtang.ui.manager.UIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：先显示本地保存的资料，再用 /user/getUserInfo 的返回刷新；
 * 昵称、性别、个性签名各自打开 RevampUserActivity（type 0/1/2）修改
 */
public class MineUserActivity extends BaseActivity implements UserView {

    private TextView tvMineName;
    private TextView tvMineGender;
    private TextView tvMineSign;
    private TextView tvMineAccount;

    private UserPresenter userPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_user;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        titleManager.setTitleTxt("个人信息");
        tvMineName = findViewById(R.id.tv_mine_name);
        tvMineGender = findViewById(R.id.tv_mine_gender);
        tvMineSign = findViewById(R.id.tv_mine_sign);
        tvMineAccount = findViewById(R.id.tv_mine_account);
        findViewById(R.id.ll_mine_name).setOnClickListener(v -> revamp(0));
        findViewById(R.id.ll_mine_gender).setOnClickListener(v -> revamp(1));
        findViewById(R.id.ll_mine_sign).setOnClickListener(v -> revamp(2));
        userPresenter = new UserPresenter(context);
        userPresenter.setUserView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the name, gender and account come from local values. The signature waits for the
        // server reply.
        tvMineName.setText(app.getUser_2());
        tvMineGender.setText(app.getGender());
        tvMineAccount.setText(app.getAccount());
        userPresenter.GetNewUser(context);
    }

    private void revamp(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        UIManager.switcher(context, map, RevampUserActivity.class);
    }

    @Override
    public void GetUser(mineModel model) {
        tvMineName.setText(model.getData().getNickName());
        // 1 shows 男. Every other value, including 0, shows 女.
        tvMineGender.setText(model.getData().getGender() == 1 ? "男" : "女");
        tvMineSign.setText(model.getData().getSignature());
        tvMineAccount.setText(model.getData().getUserName());
    }
}
