/*
 * Models a bottle record with its ids, status code, chat id, sender details and timing, plus some
 * state kept only on the device side. fromJson fills the fields that come from JSON and turns the
 * relative end_duration into an absolute end_limit in epoch seconds. isExceedEndLimit compares the
 * current second against that limit. setEnd_duration recomputes end_limit the same way, anchoring
 * it to the moment the duration was set. toJson writes only the JSON fields; unread, path,
 * end_limit and isLocal stay in memory.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Bottle extends JsonData {
    // 无状态
    public static final int BOTTLE_STATUS_NONE = 0;
    // 匹配中
    public static final int BOTTLE_STATUS_MATCHING = 1;
    // 已查看
    public static final int BOTTLE_STATUS_VIEWED = 2;
    // 已扔出
    public static final int BOTTLE_STATUS_USED = 3;
    // 已关闭（系统关闭）
    public static final int BOTTLE_STATUS_CLOSED = 4;
    // 已关闭（用户关闭）
    public static final int BOTTLE_STATUS_USER_CLOSED = 5;
    public static final int BOTTLE_STATUS_MINE_CLOSED = 6;
    // 被无视
    public static final int BOTTLE_STATUS_BE_IGNORED = 7;
    public static final int BOTTLE_STATUS_BE_IGNORED_TOO_MUCH = 8;
    // 瓶子过期
    public static final int BOTTLE_STATUS_EXPIRED = 1002;

    public long bottle_id;
    public long account_id;
    public long to_id;
    public int status;
    public int duration;
    public String chat_id;
    public String contend_url;
    public String avatar;
    public String user_name;
    public int ignored_cnt;
    public int end_duration;
    public boolean is_unlocked;

    /**
     * fromJson never reads these four fields and toJson never writes them; unread starts at 0.
     */
    public int unread = 0;
    public String path;
    /**
     * Absolute limit in seconds since the epoch, equal to the current second plus end_duration.
     * For example, parsed at second 1000 with end_duration 60, it becomes 1060.
     */
    public long end_limit;
    public boolean isLocal;

    @Override
    public void fromJson(JSONObject json) {

        if (null == json) {
            return;
        }
        this.bottle_id = json.optLong("bottle_id");
        this.account_id = json.optLong("account_id");
        this.to_id = json.optLong("to_id");
        this.status = json.optInt("status");
        this.duration = json.optInt("duration");
        this.chat_id = json.optString("chat_id");

        this.contend_url = json.optString("contend_url");
        this.avatar = json.optString("avatar");
        this.user_name = json.optString("user_name");
        this.end_duration = json.optInt("end_duration");
        this.ignored_cnt = json.optInt("ignored_cnt");
        this.is_unlocked = json.optBoolean("is_unlocked");
        // Dividing by 1000 truncates milliseconds to whole seconds, and end_duration is added in
        // those units. Because the limit counts from the time of parsing, parsing the same JSON
        // again later moves the limit forward.
        this.end_limit = System.currentTimeMillis() / 1000 + this.end_duration;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAvatar() {
        // An empty or null avatar is replaced by a single space and stored back into the field, so
        // later calls and toJson see the space rather than an empty value.
        if (TextUtils.isEmpty(avatar)) {
            avatar = " ";
        }
        return avatar;
    }

    public long getBottle_id() {
        return bottle_id;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getContend_url() {
        return contend_url;
    }

    public int getDuration() {
        return duration;
    }

    public int getEnd_duration() {
        return end_duration;
    }

    public long getEnd_limit() {
        return end_limit;
    }

    public int getIgnored_cnt() {
        return ignored_cnt;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public long getTo_id() {
        return to_id;
    }

    public int getUnread() {
        return unread;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * @return true：已经过期
     */
    public boolean isExceedEndLimit() {
        // Returns true from the second the limit is reached: with end_limit 1060 it is false at
        // 1059 and true at 1060. If end_limit was never computed it is 0, and the check reports
        // true.
        long tp = System.currentTimeMillis() / 1000;
        return tp >= end_limit;
    }

    public boolean isIs_unlocked() {
        return is_unlocked;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBottle_id(long bottle_id) {
        this.bottle_id = bottle_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setContend_url(String contend_url) {
        this.contend_url = contend_url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_duration(int end_duration) {
        this.end_duration = end_duration;
        // The limit is recomputed to count from now, so setting 0 makes isExceedEndLimit true at
        // once.
        this.end_limit = System.currentTimeMillis() / 1000 + this.end_duration;
    }

    public void setIgnored_cnt(int ignored_cnt) {
        this.ignored_cnt = ignored_cnt;
    }

    public void setIs_unlocked(boolean is_unlocked) {
        this.is_unlocked = is_unlocked;
    }


    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // toJson writes end_duration rather than end_limit, so whoever parses this output gets
            // a new limit measured from their own parse time.
            json.put("bottle_id", this.bottle_id);
            json.put("account_id", this.account_id);
            json.put("to_id", this.to_id);
            json.put("status", this.status);
            json.put("duration", this.duration);
            json.put("chat_id", this.chat_id);

            json.put("contend_url", this.contend_url);
            json.put("avatar", this.avatar);
            json.put("user_name", this.user_name);
            json.put("end_duration", this.end_duration);
            json.put("is_unlocked", this.is_unlocked);
            json.put("ignored_cnt", this.ignored_cnt);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
    @Override
    public String toString() {
        JSONObject json = toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
