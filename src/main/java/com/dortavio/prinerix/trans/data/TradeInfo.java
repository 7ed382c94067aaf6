/*
 * Holds the result of creating a payment order: a trade number at the top level and payment
 * request parameters nested under "request". fromJson reads both parts, toJson writes back only
 * trade_num and orderString, and toString prints that reduced JSON. The request parameters are
 * kept as the strings the server sends.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeInfo extends JsonData{

    public String trade_num;
    public String orderString;
    public String appid;
    public String noncestr;
    public String pkg;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String paySign;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        trade_num = json.optString("trade_num");
        // When "request" is missing or is not an object, parsing stops here. trade_num is set, but
        // the eight request fields keep whatever values they had before.
        JSONObject js = json.optJSONObject("request");
        if (null == js){
            return;
        }

        orderString = js.optString("orderString");
        appid = js.optString("appid");
        noncestr = js.optString("noncestr");
        // "package" is a reserved word in Java, so this key is stored in the field pkg.
        pkg = js.optString("package");
        partnerid = js.optString("partnerid");
        // Keys are case-sensitive, so "paySign" and "partnerid" must match the server's spelling
        // exactly or the field becomes an empty string.
        paySign = js.optString("paySign");
        prepayid = js.optString("prepayid");
        timestamp = js.optString("timestamp");
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPkg() {
        return pkg;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    @Override
    public JSONObject toJson() {
        // The output has just two keys. fromJson on it recovers trade_num and then returns at the
        // missing "request" check, leaving the request fields untouched.
        JSONObject json = new JSONObject();
        try {
            json.put("trade_num", trade_num);
            json.put( "orderString", orderString);
        } catch (JSONException ex) {
            // do nothing;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = this.toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
