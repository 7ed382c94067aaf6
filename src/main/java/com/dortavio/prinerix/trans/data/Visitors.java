/*
 * Models a page of visitor data: two counters, total and match, plus a list of UserInfo entries.
 * fromJson reads the counters and hands each element of the "list" array to UserInfo.fromJson.
 * toJson reverses this by calling each entry's toJson, so the nested objects use whatever format
 * UserInfo defines.
 */
package com.dortavio.prinerix.trans.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Visitors extends JsonData{

    public int total;
    public int match;
    public List<UserInfo> list;

    public Visitors() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    @Override
    public void fromJson(JSONObject jo) {
        if(jo == null){
            return;
        }
        total = jo.optInt("total");
        match = jo.optInt("match");
        // The list is created only when null and is then appended to, never cleared, so calling
        // fromJson twice on one object leaves the entries of both arrays in it.
        if (list == null) {
            list = new ArrayList<>();
        }
        try {
            JSONArray ja = jo.optJSONArray("list");
            if(ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    // getJSONObject throws when an element is not an object; the catch below then
                    // ends the loop, keeping the entries parsed before it.
                    JSONObject temp = ja.getJSONObject(i);
                    if (temp != null) {
                        UserInfo data = new UserInfo();
                        data.fromJson(temp);
                        list.add(data);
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
            jo.put("total",total);
            jo.put("match",match);
            // With a null list the "list" key is omitted, while an empty list writes an empty
            // array.
            if(list != null) {
                JSONArray ja = new JSONArray();
                for (UserInfo temp : list) {
                    ja.put(temp.toJson());
                }
                jo.put("list",ja);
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
