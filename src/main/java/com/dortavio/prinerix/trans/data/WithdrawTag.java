/*
 * One withdrawal level: an amount, a desc text, a level_type code and an isCheck flag, converted
 * to and from a JSONObject under those same key names.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawTag extends JsonData{
    public double amount;
    public String desc;
    public int level_type;
    public boolean isCheck;

    public WithdrawTag() {

    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
    @Override
    public void fromJson(JSONObject jo) {
        if(jo == null){
            return;
        }
        // A missing or non-numeric "amount" becomes NaN, while the other missing keys fall back to
        // "", 0 and false.
        amount = jo.optDouble("amount");
        desc = jo.optString("desc");
        level_type = jo.optInt("level_type");
        isCheck = jo.optBoolean("isCheck");
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            // amount is put first, and put throws JSONException for NaN or infinity, so such an
            // amount ends the try block and the returned object has no keys at all.
            jo.put("amount",amount);
            jo.put("desc",desc);
            jo.put("level_type",level_type);
            jo.put("isCheck",isCheck);
        } catch (JSONException e) {
        }
        return jo;
    }

    @Override
    public String toString() {
        JSONObject jo = toJson();
        if(jo == null){
            return "";
        }
        return jo.toString();
    }
}
