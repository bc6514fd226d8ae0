package cn.lordara.jtang.model.wallet;

/**
 * 机器人所刷应用里的收益：去该应用提现的两步说明（文字和图片）和启动它的组件
 */
public class RobotIncome {
    public String cashName;
    public int cash_icon1;
    public int cash_move;
    public String text_move1;
    public String text_move2;
    public String PackName;
    public String ClassName;
}
