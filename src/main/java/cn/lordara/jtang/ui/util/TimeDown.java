/*
 * Time helpers for a countdown UI: DownTime builds a CountDownTimer that writes formatTime's
 * H:MM:SS text into a TextView each second, NowTime gives the current local time as text, and
 * ChaTime measures whole minutes between two yyyy-MM-dd HH:mm:ss strings. The returned timer does
 * nothing until the caller starts it.
 */
package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDown {

    //设置倒计时 传入所需时间(long)，显示的控件(TextView)
    public static CountDownTimer DownTime(long time, final TextView textView, final Context context) {
        // The 1000 ms interval makes onTick fire about once a second; onFinish shows zero in the
        // same shape formatTime produces.
        return new CountDownTimer(time,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                textView.setText("0:00:00");
            }
        };
    }
    //将毫秒时间戳 格式化成正常时间显示
    public static String formatTime(long time){
        // Hours are not wrapped at 24, so 90,000,000 ms shows as 25:00:00.
        int hour=(int) (time/3600/1000);
        if (hour==0){
            hour=0;
        }
        // Minutes come from the total and are wrapped to 0-59 below; e.g. 3,725,000 ms gives hour
        // 1, minutes 62 then 2, sec 5, so "1:02:05".
        int minutes=(int) (time/60/1000);
        int sec= (int) (time/1000%60);
        if (minutes>=60){
            minutes=minutes%60;
        }
        if (minutes<10){
            if (sec<10){
                return hour+":0"+minutes+":0"+sec;
            }else {
                return hour+":0"+minutes+":"+sec;
            }
        }else {
            if (sec<10){
                return hour+":"+minutes+":0"+sec;
            }else {
                return hour+":"+minutes+":"+sec;
            }
        }
    }

    //获取系统当前时间
    public static String NowTime(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // No field is zero-padded, so a minute of 7 appears as 7, not 07.
        return  year+"-"+ month +"-"+ day +" "+ hour +":"+ minute +":"+ second;
    }

    //计算两个时间的差值（分钟）
    public static long ChaTime(String endTime,String startTime){
        // The result is endTime minus startTime in whole minutes, truncated. A negative or zero difference, or
        // a string that fails to parse, returns 0.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = dateFormat.parse(endTime);
            Date startDate = dateFormat.parse(startTime);
            // getTime differences are milliseconds; dividing by 1000 then 60 truncates, so two
            // times 59 seconds apart give 0.
            long minute = (endDate.getTime() - startDate.getTime()) / 1000 / 60;
            if (minute > 0){

                return minute;
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
