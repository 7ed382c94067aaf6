/*
 * Maps one meeting record, its user and two label lists between JSON and fields. fromJson fills
 * scalar fields only for keys that are present, always leaves userInfo, topic and ask non-null,
 * and rebuilds both lists from arrays of label objects. Display getters convert stored values:
 * getDay reformats the date, getSlot_down turns slot codes into period-of-day text, and getCover
 * substitutes a blank. toJson writes a different shape than fromJson reads: non-empty strings,
 * positive numbers, the user under another key, and the labels reduced to their codes.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//约会信息
public class MeetingInfo extends JsonData implements Serializable {
    public long meet_id;
    public String day;
    public String cover;
    public String position;
    public String detail;
    public String slot_down;
    /**
     * Never assigned by fromJson. toJson emits this value as slot, while the slot key read by
     * fromJson lands in slot_down as text.
     */
    public int slot_up;
    public int fare;
    public int status;     //约会状态
    public int sign_up_status;
    public int sign_up_count; //报名数量
    public boolean is_sign_up; //是否加入约会
    public UserInfo userInfo;
    public List<AllLables.Lable> topic;
    public List<AllLables.Lable> ask;

    @Override
    public void fromJson(JSONObject json){
        if(json == null)
            return;

        if(json.has("meet_id")){
            meet_id = json.optLong("meet_id");
        }

        if(json.has("day")){
            day = json.optString("day");
        }

        if(json.has("cover")){
            cover = json.optString("cover");
        }

        if(json.has("position")){
            position = json.optString("position");
        }

        if(json.has("detail")){
            detail = json.optString("detail");
        }

        if(json.has("slot")){
            slot_down = json.optString("slot");
        }

        if(json.has("fare")){
            fare = json.optInt("fare");
        }

        if(json.has("status")){
            status = json.optInt("status");
        }

        if(json.has("sign_up_status")){
            sign_up_status = json.optInt("sign_up_status");
        }

        if(json.has("sign_up_count")){
            sign_up_count = json.optInt("sign_up_count");
        }

        if(json.has("is_sign_up")){
            is_sign_up = json.optBoolean("is_sign_up");
        }

        // Created even when the input has no user key, so getUserInfo returns non-null after any
        // fromJson call on a non-null object. An existing instance is reused and updated in place.
        if(userInfo == null){
            userInfo = new UserInfo();
        }
        if(json.has("user")){
            userInfo.fromJson(json.optJSONObject("user"));
        }

        if(topic == null){
            topic = new ArrayList<>();
        }

        if(ask == null){
            ask = new ArrayList<>();
        }

        // The lists are reused and cleared, so each call replaces the labels rather than
        // appending. A list handed in through setTopic or setAsk, or obtained from a getter, is
        // emptied and refilled, and a missing array leaves that list empty.
        topic.clear();
        ask.clear();

        // One try covers both loops: getJSONObject throws when an element is not an object, which
        // ends parsing at that point. If the bad element is in topic, ask stays empty.
        try {
            JSONArray topics = json.optJSONArray("topic");
            JSONArray asks = json.optJSONArray("ask");

            if(topics != null){
                for(int i = 0; i < topics.length(); i++){
                    JSONObject topicJson = topics.getJSONObject(i);
                    if(topicJson != null){
                        AllLables.Lable topic = new AllLables.Lable();
                        topic.fromJson(topicJson);
                        this.topic.add(topic);
                    }
                }
            }

            if(asks != null){
                for(int i = 0; i < asks.length(); i++){
                    JSONObject askJson = asks.getJSONObject(i);
                    if(askJson != null){
                        AllLables.Lable ask = new AllLables.Lable();
                        ask.fromJson(askJson);
                        this.ask.add(ask);
                    }
                }
            }
        } catch (JSONException e) {
        }

    }

    public List<AllLables.Lable> getAsk() {
        return ask;
    }

    public String getCover() {

        // Writes the one-space placeholder back into cover, so from then on toJson sends cover as
        // a single space, because the field is no longer empty.
        if(TextUtils.isEmpty(cover)){
            cover = " ";
        }

        return cover;
    }

    /**
     * Parses day as year-month-day and formats it as month and day with the Chinese month and day
     * characters, in the default locale. Returns an empty string when day is null or does not
     * parse. Both formatters are created on each call, so no instance is shared between callers.
     */
    public String getDay() {
        SimpleDateFormat paserFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat showFormat = new SimpleDateFormat("MM月dd日");
        String showString = "";
        if(day == null)
            return showString;

        try {
            showString = showFormat.format(paserFormat.parse(day));
        } catch (ParseException e) {
        }
        return showString;
    }

    public String getDetail() {
        return detail;
    }

    public int getFare() {
        return fare;
    }

    public long getMeet_id() {
        return meet_id;
    }

    public String getPosition() {
        return position;
    }

    public int getSign_up_count() {
        return sign_up_count;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    /**
     * Codes 1, 2 and 3 become the morning, afternoon and evening labels; any other value,
     * including null, is returned unchanged.
     */
    public String getSlot_down() {
        if(TextUtils.equals(slot_down, "1")){
            return "上午";
        }else if(TextUtils.equals(slot_down, "2")){
            return "下午";
        }else if(TextUtils.equals(slot_down, "3")){
            return "晚上";
        }else{
            return slot_down;
        }
    }

    public int getSlot_up() {
        return slot_up;
    }

    public int getStatus() {
        return status;
    }

    public List<AllLables.Lable> getTopic() {
        return topic;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * True as soon as any label in ask has code 9; false for a null or empty list.
     */
    public boolean isAskFare(){
        if(ask == null || ask.size() == 0)
            return false;

        for(AllLables.Lable ask : ask){
            if(ask.getCode() == 9)
                return true;
        }

        return false;
    }

    /**
     * Same scan as isAskFare, looking for code 7 instead.
     */
    public boolean isAskPhoto(){
        if(ask == null || ask.size() == 0)
            return false;

        for(AllLables.Lable ask : ask){
            if(ask.getCode() == 7)
                return true;
        }

        return false;
    }

    public boolean isIs_sign_up() {
        return is_sign_up;
    }

    public void setAsk(List<AllLables.Lable> ask) {
        this.ask = ask;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setIs_sign_up(boolean is_sign_up) {
        this.is_sign_up = is_sign_up;
    }

    public void setMeet_id(long meet_id) {
        this.meet_id = meet_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSign_up_count(int sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    public void setSlot_down(String slot_down) {
        this.slot_down = slot_down;
    }

    public void setSlot_up(int slot_up) {
        this.slot_up = slot_up;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopic(List<AllLables.Lable> topic) {
        this.topic = topic;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try{

            // Only non-empty strings and values above zero are written, so a slot_up or fare of 0
            // omits that key; day is written raw, not in the getDay format.
            if(!TextUtils.isEmpty(day))
                json.put("day", day);

            if(!TextUtils.isEmpty(cover))
                json.put("cover", cover);

            if(!TextUtils.isEmpty(position))
                json.put("position", position);

            if(!TextUtils.isEmpty(detail))
                json.put("detail", detail);

            if(slot_up > 0)
                json.put("slot", slot_up);

            if(fare > 0)
                json.put("fare", fare);

            // Nested under userInfo, while fromJson reads the user key. topic and ask are written
            // below as arrays of bare codes rather than label objects, so this output does not
            // feed back through fromJson unchanged.
            if(userInfo != null)
                json.put("userInfo", userInfo.toJson());

            if(topic != null && topic.size() > 0){
                JSONArray topicCodes = new JSONArray();
                for(AllLables.Lable topic : topic){
                    topicCodes.put(topic.getCode());
                }
                json.put("topic", topicCodes);
            }

            if(ask != null && ask.size() > 0){
                JSONArray askCodes = new JSONArray();
                for(AllLables.Lable ask : ask){
                    askCodes.put(ask.getCode());
                }
                json.put("ask", askCodes);
            }
        }catch (JSONException e){
        }

        return json;
    }

    @Override
    public String toString() {
        // The same JSON toJson builds, so cover shows as a single space if getCover ran on an
        // empty cover first.
        JSONObject json = toJson();
        if(json == null)
            return "";
        return json.toString();
    }
}
