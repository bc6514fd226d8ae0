/*
 * Edits one profile item chosen by the intent's type extra: 0 for a nickname, 1 for gender, 2 for
 * a signature. initView shows only the matching input and preselects the stored gender. It also
 * registers a title-bar 完成 action that validates the input, saves it through app, passes it to
 * revamp.revamMine and closes the screen. Gender taps arrive through onViewClicked, which updates
 * the gender field that the action reads.
 */
package cn.lordara.jtang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BasePresenter.revamp.revamp;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.manager.TitleManager;
import cn.lordara.jtang.ui.manager.ToastManager;

public class RevampUserActivity extends BaseActivity {

    EditText newUser;
    LinearLayout llGender;
    ImageView checkMan;
    ImageView checkWoman;

    EditText newName;
    LinearLayout llName;

    /**
     * Created in initView with the activity context; the done action passes it a type code and the
     * new value.
     */
    private revamp revamp;

    /**
     * Defaults to 0, so a missing intent or extra opens the nickname editor.
     */
    private int type;

    /**
     * 1 means 男 and 2 means 女. It starts at 1, so submitting with no tap and no stored 女 saves 男.
     */
    private int gender=1;

    private String storedGender;

    @Override
    protected void initView() {
        super.initView();
        revamp=new revamp(this.context);
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        titleManager.setRightLayout("完成", 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                // type is read at click time, so the value set from the intent below applies even
                // though the listener is registered first.
                if(type==0){
                    String nickName = newUser.getText().toString();
                    // An empty nickname only shows a toast and keeps the screen open. Nothing is
                    // trimmed, so a lone space passes.
                    if (nickName.length() > 0) {
                        app.setUser(nickName);
                        finish();
                      revamp.revamMine(context,0,nickName);
                    } else {
                        ToastManager.showToast(context, "新昵称不能为空");
                    }
                }else if(type==1){
                    // Every path in this class sets gender to 1 or 2, so exactly one branch runs.
                    if(gender==1){
                        app.setGender("男");
                        revamp.revamMine(context,1,1);
                        finish();
                    }else if(gender==2){
                        app.setGender("女");
                        revamp.revamMine(context,1,2);
                        finish();
                    }

                }else if(type==2){
                    String signature = newName.getText().toString();
                    if(signature.length()>0){
                        app.setSignature(signature);
                        finish();
                        revamp.revamMine(context,2,signature);
                    }else{
                        ToastManager.showToast(context,"新签名不能为空");
                    }

                }
            }
        });
        // Only 男 and 女 change the checks. A null or other stored value leaves gender at 1 and the
        // check views as the layout defines them.
        storedGender= app.getGender();
        if(storedGender!=null){
            if(storedGender.equals("男")){
                checkMan.setVisibility(View.VISIBLE);
                checkWoman.setVisibility(View.GONE);
            }else if(storedGender.equals("女")){
                gender=2;
                checkMan.setVisibility(View.GONE);
                checkWoman.setVisibility(View.VISIBLE);
            }
        }


        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra yields 0 when the extra is absent. A value other than 0, 1 or 2 toggles
            // no input and sets no title, and the done action then does nothing.
            type=intent.getIntExtra("type",0);
        }
        if(type==0){
            newUser.setVisibility(View.VISIBLE);
            llGender.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            titleManager.setTitleTxt("设置昵称");
        }else if(type==1){
            newUser.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            llGender.setVisibility(View.VISIBLE);
            titleManager.setTitleTxt("设置性别");
        }else if(type==2){
            llName.setVisibility(View.VISIBLE);
            newUser.setVisibility(View.GONE);
            llGender.setVisibility(View.GONE);
            titleManager.setTitleTxt("设置个性签名");
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_revamp_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches RevampUserActivity_ViewBinding, which fills the view fields and routes the two
        // gender rows to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * A tap changes only the selection and the checks; nothing is saved until the done action
     * runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_gender_man:
                gender=1;
                checkMan.setVisibility(View.VISIBLE);
                checkWoman.setVisibility(View.GONE);
                break;
            case R.id.new_gender_woman:
                gender=2;
                checkMan.setVisibility(View.GONE);
                checkWoman.setVisibility(View.VISIBLE);
                break;
        }
    }
}
