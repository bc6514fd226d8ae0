/*
 * Shows a customer-service screen. initView sets the title and back button, then shows or hides
 * the tutorial and FAQ entries according to a stored tun type. onClick, wired by the view binding,
 * either opens HtmlWebActivity with a title and htmlUrl map for the tutorial or FAQ, or switches
 * to the contact screen.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class ServiceActiviy extends BaseActivity {

    TextView titleTxt;
    LinearLayout llServiceWord;
    View viewTeach;
    LinearLayout llWenti;

    @Override
    protected void initView() {
        super.initView();
        titleTxt.setText("联系客服");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        // Only a stored value of 0 shows viewTeach and the tutorial and FAQ rows; any other value
        // hides all three. The contact row is not touched and stays as laid out.
        int tunType = SharedPrefsUtil.getTunType(this.context, "getActivity");
        if(tunType==0){
            viewTeach.setVisibility(View.VISIBLE);
            llServiceWord.setVisibility(View.VISIBLE);
            llWenti.setVisibility(View.VISIBLE);
        }else{
            viewTeach.setVisibility(View.GONE);
            llServiceWord.setVisibility(View.GONE);
            llWenti.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service_word://使用教程
                // UIManager.switcher carries this map of title and page address to
                // HtmlWebActivity.
                Map<String , Object> tutorialParams = new HashMap<>();
                tutorialParams.put("title","使用教程");
                tutorialParams.put("htmlUrl", "https://m.vendor.example");
                UIManager.switcher(context , tutorialParams , HtmlWebActivity.class);
                break;
            // Reachable whatever the tun type, since initView never hides ll_service_us.
            case R.id.ll_service_us://联系我们
                UIManager.switcher(context, ContactActivty.class);
                break;
            case R.id.ll_wenti://常见问题
                Map<String , Object> faqParams = new HashMap<>();
                faqParams.put("title","常见问题");
                faqParams.put("htmlUrl", "https://www.vendor.example/a/chanpinjieshao/changjianwenti/");
                UIManager.switcher(context , faqParams , HtmlWebActivity.class);
                break;
            default:
                break;
        }
    }
}
