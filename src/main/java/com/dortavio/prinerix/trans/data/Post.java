/*
 * Carries one post and its author's display data, and moves it between JSON and fields. fromJson
 * reads a key only when it is present, so a partial object updates just those fields and the rest
 * keep their values; created_at is the exception and is always overwritten. The post text lives in
 * field post but under the JSON key "posts" in both directions. toJson writes every field
 * unconditionally, nesting interest as the Lable's own JSON, and toString returns that text.
 */
package com.dortavio.prinerix.trans.data;

import com.dortavio.prinerix.trans.data.AllLables.Lable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Post extends JsonData implements Serializable {
    public long post_id;
    public long account_id;
    public String account_name;
    public String created_at;
    public String post;
    public String avatar_168;
    public String avatar_300;
    public int sex;
    public boolean online;
    public boolean is_friend;
    public boolean have_chat;
    public String chat_id;
    /**
     * Created on demand by fromJson and then reused, so later parses update the same Lable
     * instance in place.
     */
    public Lable interest;

    @Override
    public void fromJson(JSONObject jsonObject) {
        // A null argument leaves every field as it was.
        if (jsonObject == null) {
            return;
        }

        // The opt readers return 0 for a present key whose value cannot be read as a number, so
        // has guards only against absence, not against bad types.
        if(jsonObject.has("post_id")) {
            post_id = jsonObject.optLong("post_id");
        }
        if(jsonObject.has("account_id")) {
            account_id = jsonObject.optLong("account_id");
        }
        if(jsonObject.has("account_name")) {
            account_name = jsonObject.optString("account_name");
        }
        // No has check here: a missing key makes optString return "", replacing any earlier value.
        created_at = jsonObject.optString("created_at");

        // Key "posts" fills field post; toJson writes it back under the same key, so a round trip
        // keeps the text.
        if(jsonObject.has("posts")) {
            post = jsonObject.optString("posts");
        }

        // a plain "avatar" is used as the small avatar unless "avatar_168" is also present
        if(jsonObject.has("avatar")) {
            avatar_168 = jsonObject.optString("avatar");
        }
        if(jsonObject.has("avatar_168")) {
            avatar_168 = jsonObject.optString("avatar_168");
        }
        if(jsonObject.has("avatar_300")) {
            avatar_300 = jsonObject.optString("avatar_300");
        }
        if(jsonObject.has("sex")) {
            sex = jsonObject.optInt("sex");
        }

        if(jsonObject.has("online")) {
            online = jsonObject.optBoolean("online");
        }
        if(jsonObject.has("is_friend")) {
            is_friend = jsonObject.optBoolean("is_friend");
        }
        if(jsonObject.has("have_chat")) {
            have_chat = jsonObject.optBoolean("have_chat");
        }
        if(jsonObject.has("chat_id")) {
            chat_id = jsonObject.optString("chat_id");
        }
        // The Lable is created even without an "interest" key, so after any non-null parse toJson
        // always emits "interest".
        if(interest == null) {
            interest = new Lable();
        }
        if(jsonObject.has("interest")) {
            interest.fromJson(jsonObject.optJSONObject("interest"));
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every field is put without a check; org.json removes a key whose value is null, so a
            // null chat_id or account_name is simply absent from the result.
            jsonObject.put("post_id", post_id);
            jsonObject.put("account_id", account_id);
            jsonObject.put("account_name", account_name);
            jsonObject.put("created_at", created_at);
            jsonObject.put("posts", post);
            jsonObject.put("avatar_168", avatar_168);
            jsonObject.put("avatar_300", avatar_300);
            jsonObject.put("sex", sex);
            jsonObject.put("online", online);
            jsonObject.put("is_friend", is_friend);
            jsonObject.put("have_chat", have_chat);
            jsonObject.put("chat_id", chat_id);
            if(interest != null) {
                jsonObject.put("interest", interest.toJson());
            }

        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public long getPost_id() {
        return post_id;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPost() {
        return post;
    }

    public String getAvatar_168() {
        return avatar_168;
    }

    public String getAvatar_300() {
        return avatar_300;
    }

    public int getSex() {
        return sex;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public boolean isHave_chat() {
        return have_chat;
    }

    public String getChat_id() {
        return chat_id;
    }

    public Lable getInterest() {
        return interest;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setAvatar_168(String avatar_168) {
        this.avatar_168 = avatar_168;
    }

    public void setAvatar_300(String avatar_300) {
        this.avatar_300 = avatar_300;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setHave_chat(boolean have_chat) {
        this.have_chat = have_chat;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setInterest(Lable interest) {
        this.interest = interest;
    }

    /**
     * toJson never returns null, so this always yields the JSON text.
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
