/*
 * Screen that builds a shareable card from the user's avatar and name, the invite code, and a QR
 * code of the URL passed in as "share_url". initView reads that URL and asks SharePresenter for
 * the invite code. The GetInviteCode callback fills the code text and QR image, then schedules a
 * dialog. Two of the dialog's buttons send a screenshot to the UMeng WEIXIN or WEIXIN_CIRCLE
 * target, and the third closes the screen. GetShareData has an empty body, so only the invite-code
 * result drives this screen.
 */
package cn.lordara.jtang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.ShareView;
import cn.lordara.jtang.ui.BasePresenter.SharePresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.UMengShareManager;
import cn.lordara.jtang.ui.util.ImageUtils;
import cn.lordara.jtang.ui.util.QRCodeMax;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信分享
 */

public class ShareWetActivity extends BaseActivity implements ShareView {

    RelativeLayout shareRel;
    ImageView shareIcon;
    TextView shareName;
    TextView shareTv;
    ImageView shareImage;
    private SharePresenter presenter;
    /**
     * Starts empty but is replaced in initView by getStringExtra, which yields null when the
     * intent carries no "share_url" extra.
     */
    private String shareUrl = "";

    @Override
    protected void initView() {
        super.initView();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.new_login_logo);
        Intent intent = getIntent();
        if (intent != null) {
            shareUrl = intent.getStringExtra("share_url");
        }
        presenter = new SharePresenter(context);
        presenter.setShareView(this);
        // shareUrl is set above, before this request, so it is in place whenever GetInviteCode
        // encodes it.
        presenter.GetInviteCode(context);
        Glide.with(context).load(app.getHeadiamg())
                .apply(options).into(shareIcon);
        shareName.setText("HII,我是" + app.getUser_2());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activit_share_wet;
    }

    @Override
    public void GetShareData(ShareModel shareModel, int scene) {

    }

    @Override
    public void GetInviteCode(InviteCodeModel inviteCodeModel) {
        if (inviteCodeModel != null) {
            // Runs only for a non-null model.
            shareTv.setText("邀请码：" + inviteCodeModel.getData().getCode());

            // Encodes shareUrl, not the invite code, with size arguments 200 and 200.
            Bitmap bitmap = QRCodeMax.createQRCode(shareUrl, 200, 200);
            shareImage.setImageBitmap(bitmap);


            // The dialog is posted with a delay argument of 500 instead of being shown at once,
            // after the code text and QR image have been set.
            app.runOnMainUi(new App.MyRunnable() {
                @Override
                public void run() {
                    // Each share lambda takes its screenshot when its button is pressed, not when
                    // the dialog is built, and the cancel lambda finishes the activity.
                    super.run();
                    // 显示dialog
                    DialogManager.NewShare(context,

                            (view) -> {
                                //微信好友
                                UMengShareManager.ShareImage(context, ImageUtils.takeScreenShot(context),
                                        SHARE_MEDIA.WEIXIN);

                            },
                            (view) -> {
                                //微信朋友圈
                                UMengShareManager.ShareImage(context, ImageUtils.takeScreenShot(context),
                                        SHARE_MEDIA.WEIXIN_CIRCLE);

                            },
                            (view) -> {
                                //取消
                                finish();
                            })
                            .show();
                }
            }, 500);

        }

    }

}
