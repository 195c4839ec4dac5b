// Stand-in for the WeChat Open SDK's PayReq (not served here): the fields of a WeChat Pay request.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
