/*
 * A CountDownTimer that drives a TextView as a countdown button: while ticking it disables the
 * view and greys its text, and on finish re-enables it with a ready label. Type 2 uses the
 * minutes-and-seconds style with swapped backgrounds; other types show plain seconds.
 */
package cn.lordara.jtang.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.lordara.jtang.R;

/**
 * 自定义的倒计时器
 */
public class CountDownButton extends CountDownTimer{
    private TextView button;
    private Context context;
    private int type;
    
    /**
     * countDownInterval sets how often onTick rewrites the text; nothing happens until the caller
     * calls start().
     */
    public CountDownButton(long millisInFuture, long countDownInterval, Context context, TextView button, int type) {
        super(millisInFuture, countDownInterval);
        this.button=button;
        this.context=context;
        this.type = type;
    }
    @Override
    public void onTick(long millisUntilFinished) {
    	 // With type 2 the text shows minutes and seconds, e.g. 125000 ms gives "2分5秒", and the
    	 // background changes. Any other type shows whole seconds.
    	 if(type==2){
    		 long minutes = millisUntilFinished/(1000*60);
    		 long remainderMillis = millisUntilFinished-(minutes*1000*60);
    		 long seconds = remainderMillis/1000;
    	     button.setText(minutes+"分"+seconds+"秒");   button.setBackgroundResource(R.drawable.bg_dedede_r5);
    	 }else{
    		 button.setText(millisUntilFinished/1000+"秒");
    	 }
        //设置不可点击
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(context, R.color.text_color_light_gray));//修改颜色
    }
    @Override
    public void onFinish() {
    	// Type 2 restores the clickable background replaced in onTick; other types only change the
    	// label.
    	if(type==2){
    		button.setText("可点击");   button.setBackgroundResource(R.drawable.bg_f77251_r5);
    	}else{
    		button.setText("重新获取");
    	}
      
        //重新给Button设置文字
        button.setEnabled(true);
    }
}
