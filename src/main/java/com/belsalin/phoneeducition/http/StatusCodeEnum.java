/*
 * Maps server status code strings to constants that each carry a user-facing tip message.
 * getByCode resolves a received code by scanning the constants in declaration order. Both "0" and
 * "200" resolve to success constants, and any code not listed falls back to RESULT_ERROR.
 */
package com.belsalin.phoneeducition.http;

public enum  StatusCodeEnum {
    RESULT_OK("0", "请求成功"),
    RESULT_CLASS_ENDED("48", "已结课"),
    RESULT_OKS("200", "请求成功"),
    NOT_SHOP("201", "暂无商品"),
    JOIN_UNDER_REVIEW("202", "加盟审核中"),
    TOKEN_FAIL("40011", "无效的token值"),
    LIVE_NOT_ORDER("43013", "未创建订单"),
    LIVE_NOT_PAY("43014", "未支付"),
    RESULT_ERROR("90000", "请求错误"),
    REFRESH_TOKEN("40021", "refresh_token过期"),
    RESULT_ORDER_EXPIRE("470002", "订单过期"),
    RESULT_AUTH_EXPIRE("46005", "请上传真人实拍图片"),
    RESULT_AUTH_ID_EXPIRE("46006", "请上传本人身份证照");


    private String tipMsg;
    private String statusCode;
    StatusCodeEnum(String statusCode, String tipMsg){
        this.tipMsg = tipMsg;
        this.statusCode = statusCode;
    }


    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Compares each stored code with equals, so a null or unknown code matches nothing and yields
     * RESULT_ERROR rather than null.
     */
    public static StatusCodeEnum  getByCode(String code){
        for(StatusCodeEnum sce: StatusCodeEnum.values()){
            if(sce.getStatusCode().equals(code)){
                return sce;
            }
        }

        return RESULT_ERROR;
    }

}
