package com.melridor.xinfinance.commonsdk.bean;

/**
 * 接口返回的统一格式: {"code":0,"rtnInfo":"...","data":...,"expandData":...}
 * <p>
 * code 为 0 表示成功, 7 表示未登录 (SignInterceptor 处理), 其余为失败, rtnInfo 为服务器的提示信息。
 * JsonUtils.getCode 读取同一个 "code" 字段。
 */
public class BaseJson<T> {

    //成功的返回码
    private static final int CODE_SUCCESS = 0;

    private int code = -1;
    private String rtnInfo;
    private T data;
    private Object expandData;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public String getRtnInfo() {
        return rtnInfo == null ? "" : rtnInfo;
    }

    public T getData() {
        return data;
    }

    public Object getExpandData() {
        return expandData;
    }
}
