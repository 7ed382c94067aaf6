/*
 * Holds the chat permission settings for one conversation, received as JSON: counters, flags
 * stored as ints, and two durations. fromJson turns unlock_duration and ask_unlock_duration into
 * absolute limits in epoch seconds, and the setters for those two durations recompute the limits.
 * isExceedUnlockTime and isExceedAskUnlockTime compare the current second against those limits.
 * The limits are not serialized, so each parse anchors them to its own time.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAuthConfig extends JsonData {
    public int to_is_vip;              // 对方是否VIP
    public int to_is_real;          // 对方是否真人
    public int avatar_tag;            // 聊天头像标记
    public int unlock_cnt;          // 剩余解锁次数
    public int free_chat_cnt;       // 与当前陌生人聊天数
    public int to_free_chat_cnt;   // 对方与你的聊天数
    public int unlock_duration;    // 解锁时间段,单位s
    public int ask_unlock_duration;// 可以申请解锁时间段,单位s
    public long main_chat;            // 主聊天号
    public int exceed_time;        // 超时时间,单位s
    public int free_person_cnt;    // 免费人数

    /**
     * Equal to the current second plus unlock_duration at the moment it was last set. For example,
     * set at second 5000 with a duration of 300, it is 5300, and isExceedUnlockTime turns true at
     * 5300.
     */
    public long unlock_limit;
    public long ask_unlock_limit;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }

        this.to_is_vip       = json.optInt("to_is_vip");
        this.to_is_real      = json.optInt("to_is_real");
        this.avatar_tag      = json.optInt("avatar_tag");
        this.unlock_cnt      = json.optInt("unlock_cnt");
        this.free_chat_cnt   = json.optInt("free_chat_cnt");
        // The JSON key is ta_free_chat_cnt while the field is to_free_chat_cnt. toJson writes the
        // same key back, so a round trip keeps the value.
        this.to_free_chat_cnt= json.optInt("ta_free_chat_cnt");
        this.unlock_duration = json.optInt("unlock_duration");
        this.ask_unlock_duration = json.optInt("ask_unlock_duration");
        this.main_chat       = json.optLong("main_chat");
        this.exceed_time     = json.optInt("exceed_time");
        this.free_person_cnt = json.optInt("free_person_cnt");
        // Both limits truncate to whole seconds in the same way as the comparisons in the isExceed
        // methods, so the units match.
        this.unlock_limit    = System.currentTimeMillis() / 1000 + this.unlock_duration;
        this.ask_unlock_limit = System.currentTimeMillis() / 1000 + this.ask_unlock_duration;
    }

    public int getAsk_unlock_duration() {
        return ask_unlock_duration;
    }

    public long getAsk_unlock_limit() {
        return ask_unlock_limit;
    }
    public int getAvatar_tag() {
        return avatar_tag;
    }

    public int getExceed_time() {
        // A zero exceed_time, which is also what a missing key yields, is replaced by 24*3600 =
        // 86400 seconds and stored. A toJson call made after this one therefore writes 86400
        // instead of 0.
        if(exceed_time==0){
            exceed_time = 24*3600;
        }
        return exceed_time;
    }

    public int getFree_chat_cnt() {
        return free_chat_cnt;
    }

    public int getFree_person_cnt() {
        return free_person_cnt;
    }

    public long getMain_chat() {
        return main_chat;
    }

    public int getTo_free_chat_cnt() {
        return to_free_chat_cnt;
    }

    public int getTo_is_real() {
        return to_is_real;
    }

    public int getTo_is_vip() {
        return to_is_vip;
    }

    public int getUnlock_cnt() {
        return unlock_cnt;
    }
    public int getUnlock_duration() {
        return unlock_duration;
    }

    public long getUnlock_limit() {
        return unlock_limit;
    }

    public boolean isExceedAskUnlockTime(){
        long tp = System.currentTimeMillis()/1000;
        return tp>=this.ask_unlock_limit;
    }
    public boolean isExceedUnlockTime(){
        long tp = System.currentTimeMillis()/1000;
        return tp>=this.unlock_limit;
    }

    /**
     * @return true：真人
     */
    public boolean isRealAvatar(){
        // Only the tag values 1 and 2 return true; 0, which a missing key gives, and any other
        // value return false.
        return avatar_tag==1 || avatar_tag==2;
    }

    public void setAsk_unlock_duration(int ask_unlock_duration) {
        this.ask_unlock_duration = ask_unlock_duration;
        this.ask_unlock_limit = System.currentTimeMillis() / 1000 + this.ask_unlock_duration;
    }

    public void setAvatar_tag(int avatar_tag) {
        this.avatar_tag = avatar_tag;
    }
    public void setExceed_time(int exceed_time) {
        this.exceed_time = exceed_time;
    }

    public void setFree_chat_cnt(int free_chat_cnt) {
        this.free_chat_cnt = free_chat_cnt;
    }

    public void setFree_person_cnt(int free_person_cnt) {
        this.free_person_cnt = free_person_cnt;
    }

    public void setMain_chat(long main_chat) {
        this.main_chat = main_chat;
    }

    public void setTo_free_chat_cnt(int to_free_chat_cnt) {
        this.to_free_chat_cnt = to_free_chat_cnt;
    }

    public void setTo_is_real(int to_is_real) {
        this.to_is_real = to_is_real;
    }

    public void setTo_is_vip(int to_is_vip) {
        this.to_is_vip = to_is_vip;
    }

    public void setUnlock_cnt(int unlock_cnt) {
        this.unlock_cnt = unlock_cnt;
    }

    public void setUnlock_duration(int unlock_duration) {
        this.unlock_duration = unlock_duration;
        this.unlock_limit = System.currentTimeMillis() / 1000 + this.unlock_duration;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("to_is_vip", this.to_is_vip);
            json.put("to_is_real", this.to_is_real);
            json.put("avatar_tag", this.avatar_tag);
            json.put("unlock_cnt", this.unlock_cnt);
            json.put("free_chat_cnt", this.free_chat_cnt);
            json.put("ta_free_chat_cnt", this.to_free_chat_cnt);
            json.put("unlock_duration", this.unlock_duration);
            json.put("ask_unlock_duration", this.ask_unlock_duration);
            json.put("main_chat", this.main_chat);
            // Writes the field as it stands: 0 if getExceed_time has not yet replaced a zero
            // value, otherwise the substituted default.
            json.put("exceed_time", this.exceed_time);
            json.put("free_person_cnt", this.free_person_cnt);

        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        if(null == json){
            return "";
        }
        return json.toString();
    }
}
