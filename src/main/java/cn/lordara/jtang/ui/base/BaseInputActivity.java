package cn.lordara.jtang.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 带输入框界面的基类
 */
public abstract class BaseInputActivity extends AppCompatActivity {
}
