/*
 * Share screen that shows the user's invite code and turns taps on its share entries into requests
 * to SharePresenter, which answers through the ShareView callbacks GetInviteCode and GetShareData.
 * initView registers this screen with the presenter and asks for the invite code at once, and the
 * result fills tvShareCode, which the copy entry later puts on the clipboard. Each share entry
 * calls presenter.GetData with a scene number. GetShareData then either opens ShareWetActivity
 * with the returned URL or copies that URL, depending on the scene it is given. The scroll
 * listener only toggles a floating back image, which is hidden while the content sits at the top.
 */
package cn.lordara.jtang.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.BaseImpl.ShareView;
import cn.lordara.jtang.ui.BasePresenter.SharePresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享页面
 */

public class ShareActivity extends BaseActivity implements ShareView {

    /**
     * These view fields carry no annotations; ShareActivity_ViewBinding, which ButterKnife.bind
     * finds by class name, fills them, and its unbind nulls them.
     */
    TextView tvStep2;//第二步
    TextView tvStep3;
    TextView tvShareCode;//分享码
    NestedScrollView nesShare;
    ImageView imagePhbBack;
    /**
     * Created in initView; every click handler that calls it relies on initView having run first.
     */
    private SharePresenter presenter;

    public ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();
    private int mTargetScene = 0;
    /**
     * Shared by the invite-code copy in onClick and the link copy in GetShareData.
     */
    private ClipboardManager myClipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ShareActivity_ViewBinding; until this runs they are null,
        // and a missing view id makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The markup colours and enlarges the amount, and Html.fromHtml turns it into styled text
        // for the TextView.
        tvStep2.setText(Html.fromHtml("你必得<font color= \"#f0471f\"><big>1</big>元</font>"));
        tvStep3.setText(Html.fromHtml("你必得<font color= \"#f0471f\"><big>1</big>元</font>"));
        myClipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);


        // Obtains the UMeng share API for this activity; no reference is kept, and
        // onActivityResult fetches it again.
        UMShareAPI.get(this);
        presenter = new SharePresenter(context);
        presenter.setShareView(this);
        // The view is registered before the request is made, and the answer arrives in
        // GetInviteCode below.
        presenter.GetInviteCode(context);


        // Starts hidden because the scroll view starts at offset 0, which matches the listener's
        // rule below.
        imagePhbBack.setVisibility(View.GONE);
        nesShare.setOnScrollChangeListener(new NestedScrollView
                .OnScrollChangeListener() {   //设置监听
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断是否滑到顶部
                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                    imagePhbBack.setVisibility(View.GONE);
                } else {
                    imagePhbBack.setVisibility(View.VISIBLE);
                }
                View scrollChild = v.getChildAt(0);
                int scrollViewHeight = scrollChild.getMeasuredHeight();

                int scrollDiffHeight = scrollViewHeight - v.getMeasuredHeight();
            }

        });

    }


    @Override
    public void GetShareData(ShareModel shareModel, int scene) {
        // A null model or any code other than 0 does nothing.
        if (shareModel != null && shareModel.getCode() == 0) {
            // Scene 6 comes from the ll_wat_xin entry and 8 from ll_wet_pyq, and both open
            // ShareWetActivity. Any other scene, such as 10 from ll_link, copies the URL instead.
            if (scene == 6 || scene == 8) {
                Map<String, Object> map = new HashMap<>();
                // The key "share_url" matches the extra that ShareWetActivity reads in its
                // initView.
                map.put("share_url", shareModel.getData().getUrl());
                UIManager.switcher(context, map, ShareWetActivity.class);

            } else {
                ClipData myClip = ClipData.newPlainText("content", shareModel.getData().getUrl());
                myClipboard.setPrimaryClip(myClip);
                ToastManager.showToast(context, "链接已经复制");
            }
        }
    }

    @Override
    public void GetInviteCode(InviteCodeModel inviteCodeModel) {
        // Only the model itself is checked for null before its code replaces the view text.
        if (inviteCodeModel != null) {
            tvShareCode.setText(inviteCodeModel.getData().getCode());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_share;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both back controls fall through to the same finish call.
            case R.id.ll_back://返回
            case R.id.image_phb_back://返回
                finish();
                break;
            case R.id.rel_image_fz://复制邀请码
                // A tap the helper reports as a repeat returns before any copy or request, on top
                // of the debouncing listener the binding installs.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // Copies whatever the view shows now, so before GetInviteCode has filled it the
                // clipboard gets the view's initial text.
                ClipData myClip = ClipData.newPlainText("content", tvShareCode.getText());
                myClipboard.setPrimaryClip(myClip);
                ToastManager.showToast(context, "邀请码已经复制");
                break;
            case R.id.ll_wat_xin://微信
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // Scene 6 makes GetShareData open ShareWetActivity.
                presenter.GetData(context, 6);
                break;
            case R.id.ll_wet_pyq://朋友圈
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                presenter.GetData(context, 8);
                break;
            case R.id.ll_link://链接
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // Scene 10 falls into the clipboard branch of GetShareData.
                presenter.GetData(context, 10);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to the UMeng share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
