package cn.lordara.jtang.ui.Net;

/**
 * 所有接口返回的公共部分：code 为 0 成功，msg 为提示
 */
public class BaseModel1 {
    /**
     * A response with no code field leaves this at 0, which reads as success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
