/*
 * Represents one chat tied to a post, with status codes, counters and a deadline, and converts it
 * to and from JSON. fromJson copies only the keys present, then always recomputes end_limit from
 * the current clock plus end_duration; setEnd_duration does the same, and isExceedEndLimit checks
 * the clock against that value. end_limit is never read from or written to JSON, so each parse
 * restarts the countdown from the duration in the data.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PostChat extends JsonData implements Serializable {

    /**
     * Values meant for status; fromJson stores the received int as is, without checking it against
     * these five.
     */
    public static final int POSTCHAT_STATUS_NONE = 0;
    public static final int POSTCHAT_STATUS_NORMAL = 1;  //正常状态
    public static final int POSTCHAT_STATUS_USER_CLOSED = 2;
    public static final int POSTCHAT_STATUS_ALL_CLOSED = 3;
    public static final int POSTCHAT_STATUS_EXPIRED = 4; //过了有效期限

    public long to_id;
    public long master_id;
    public String chat_id;
    public String to_avatar;
    public String post_info;
    public int good_chat_num;
    public boolean is_publisher;
    public String created_at;
    public String account_name;
    public int unread;
    public int status;
    /**
     * Seconds left, counted from the moment it was parsed or set; end_limit is derived from it.
     */
    public int end_duration;
    public boolean been_like;
    public boolean like;
    /**
     * Derived only, by fromJson and setEnd_duration; it has no JSON key.
     */
    public long end_limit;


    @Override
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Missing keys keep their earlier values, so the same object can take partial updates.
        if(jsonObject.has("to_id")) {
            to_id = jsonObject.optLong("to_id");
        }
        if(jsonObject.has("master_id")) {
            master_id = jsonObject.optLong("master_id");
        }
        if(jsonObject.has("chat_id")) {
            chat_id = jsonObject.optString("chat_id");
        }
        if(jsonObject.has("post_info")) {
            post_info = jsonObject.optString("post_info");
        }
        if(jsonObject.has("to_avatar")) {
            to_avatar = jsonObject.optString("to_avatar");
        }
        if(jsonObject.has("good_chat_num")) {
            good_chat_num = jsonObject.optInt("good_chat_num");
        }
        if(jsonObject.has("is_publisher")) {
            is_publisher = jsonObject.optBoolean("is_publisher");
        }
        if(jsonObject.has("created_at")) {
            created_at = jsonObject.optString("created_at");
        }
        if(jsonObject.has("account_name")) {
            account_name = jsonObject.optString("account_name");
        }
        if(jsonObject.has("unread")) {
            unread = jsonObject.optInt("unread");
        }
        if(jsonObject.has("status")) {
            status = jsonObject.optInt("status");
        }
        if(jsonObject.has("end_duration")) {
            end_duration = jsonObject.optInt("end_duration");
        }
        if(jsonObject.has("been_like")) {
            been_like = jsonObject.optBoolean("been_like");
        }
        if(jsonObject.has("like")) {
            like = jsonObject.optBoolean("like");
        }
        // end_limit is an absolute time in epoch seconds
        end_limit = System.currentTimeMillis()/1000 + end_duration;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", to_id);
            jsonObject.put("master_id", master_id);
            jsonObject.put("chat_id", chat_id);
            jsonObject.put("to_avatar", to_avatar);
            jsonObject.put("post_info", post_info);
            jsonObject.put("good_chat_num", good_chat_num);
            jsonObject.put("is_publisher", is_publisher);
            jsonObject.put("created_at", created_at);
            jsonObject.put("account_name", account_name);
            jsonObject.put("unread", unread);
            jsonObject.put("status", status);
            // Only the duration is written; parsing this JSON later sets a new end_limit measured
            // from that later time.
            jsonObject.put("end_duration", end_duration);
            jsonObject.put("been_like", been_like);
            jsonObject.put("like", like);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public long getTo_id() {
        return to_id;
    }

    public long getMaster_id() {
        return master_id;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getTo_avatar() {
        // Returns a single space for null or "", so callers never get an empty value; unlike
        // Prop.getImg, the field itself stays as it was.
        if(TextUtils.isEmpty(to_avatar)) {
            return " ";
        }
        return to_avatar;
    }

    public String getPost_info() {
        return post_info;
    }

    public int getGood_chat_num() {
        return good_chat_num;
    }

    public boolean isIs_publisher() {
        return is_publisher;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getUnread() {
        return unread;
    }

    public int getStatus() {
        return status;
    }

    public int getEnd_duration() {
        return end_duration;
    }

    public boolean isBeen_like() {
        return been_like;
    }

    public boolean isLike() {
        return like;
    }

    public long getEnd_limit() {
        return end_limit;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public void setMaster_id(long master_id) {
        this.master_id = master_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public void setPost_info(String post_info) {
        this.post_info = post_info;
    }

    public void setGood_chat_num(int good_chat_num) {
        this.good_chat_num = good_chat_num;
    }

    public void setIs_publisher(boolean is_publisher) {
        this.is_publisher = is_publisher;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Recomputes end_limit from now so the two fields stay consistent; setting 0 makes the chat
     * count as past its limit at once.
     */
    public void setEnd_duration(int end_duration) {
        this.end_duration = end_duration;
        this.end_limit = System.currentTimeMillis()/1000 + end_duration;
    }

    public void setBeen_like(boolean been_like) {
        this.been_like = been_like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isExceedEndLimit() {
        // Milliseconds are divided by 1000 with truncation before comparing. With end_limit 1060,
        // 1059999 ms gives 1059 and false, while 1060000 ms gives 1060 and true.
        long now = System.currentTimeMillis();
        if(now/1000 >= end_limit) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Shows the toJson text, which leaves end_limit out.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        if (jsonObject == null) {
            return "";
        } else {
            return jsonObject.toString();
        }
    }
}
