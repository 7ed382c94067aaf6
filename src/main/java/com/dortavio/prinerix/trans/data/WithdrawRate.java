/*
 * Holds a withdrawal rate and the list of WithdrawTag levels offered with it, mapped to and from
 * JSON under "rate" and "levels". fromJson passes each array element to WithdrawTag.fromJson and
 * toJson calls WithdrawTag.toJson, so the tag format lives in that class.
 */
package com.dortavio.prinerix.trans.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRate extends JsonData{

    public double rate;
    public List<WithdrawTag> levels;

    public WithdrawRate() {

    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public List<WithdrawTag> getLevels() {
        return levels;
    }

    public void setLevels(List<WithdrawTag> levels) {
        this.levels = levels;
    }
    @Override
    public void fromJson(JSONObject jo) {
        if(jo == null){
            return;
        }
        // optDouble yields NaN when "rate" is missing or not numeric, so a parsed object can carry
        // NaN, which toJson then skips.
        rate = jo.optDouble("rate");
        // levels is created only when null and then appended to, so repeated parsing accumulates
        // tags; a non-object element throws and ends the loop, keeping the tags read so far.
        if (levels == null) {
            levels = new ArrayList<>();
        }
        try {
            JSONArray ja = jo.optJSONArray("levels");
            if(ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject temp = ja.getJSONObject(i);
                    if (temp != null) {
                        WithdrawTag data = new WithdrawTag();
                        data.fromJson(temp);
                        levels.add(data);
                    }
                }
            }
        } catch (JSONException ex){
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            // put throws JSONException for NaN or infinity, so such a rate is left out
            // and "levels" is still written.
            if (!Double.isNaN(rate) && !Double.isInfinite(rate)) {
                jo.put("rate",rate);
            }
            if(levels != null) {
                JSONArray ja = new JSONArray();
                for (WithdrawTag temp : levels) {
                    ja.put(temp.toJson());
                }
                jo.put("levels",ja);
            }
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
