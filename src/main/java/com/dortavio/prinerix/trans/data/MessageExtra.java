/*
 * Holds the extra payload carried by a message: identifiers, an image, a note, a category code, a
 * reply result, and a click text with its link. fromJson copies each key only when it is present,
 * so fields missing from the input keep their earlier values. toJson writes every field back under
 * the same key names, so its output can be read back by fromJson.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageExtra extends JsonData {

    // MSG Category
    public static final int MSG_TOUCH = 1;
    /**
     * Category codes for msg_cat. The values are not contiguous (1 to 9, then 15, then 25 to 29),
     * so a plain range test can't tell a known code from an unknown one.
     */
    public static final int MSG_TOUCH_REPLY = 2;
    public static final int MSG_DATE = 3;
    public static final int MSG_DATE_REPLY = 4;
    public static final int MSG_LIKE = 5;
    public static final int MSG_COMMENT = 6;
    public static final int MSG_COMMENT_REPLY = 7;
    public static final int MSG_FOLLOW = 8;
    public static final int MSG_APPRAISE = 9;
    public static final int MSG_APPLY_PHOTO = 15;
    public static final int MSG_AGREE_PHOTO = 25;
    public static final int MSG_REJECT_PHOTO = 26;
    public static final int MSG_LIKE_DYNAMIC = 27;
    public static final int MSG_COMMENT_DYNAMIC = 28;
    public static final int MSG_COMMENT_REPLY_DYNAMIC = 29;

    public long message_id;
    public long business_id;
    public String video_id;
    public String image_url;
    public String note;
    /**
     * Stored as parsed, with no check against the MSG_ constants, so an unknown category from the
     * input is kept as is.
     */
    public int msg_cat;
    public int reply_ret;
    public String click_text;
    public String link_url;

    @Override
    public void fromJson(JSONObject json) {

        // With null input nothing changes; the object keeps whatever fields it had.
        if(json == null)
            return;

        if(json.has("message_id")){
            message_id = json.optLong("message_id");
        }

        if(json.has("video_id")){
            video_id = json.optString("video_id");
        }

        if(json.has("business_id")){
            business_id = json.optLong("business_id");
        }

        if(json.has("image_url")){
            image_url = json.optString("image_url");
        }

        if(json.has("note")){
            note = json.optString("note");
        }

        if(json.has("msg_cat")){
            msg_cat = json.optInt("msg_cat");
        }

        if(json.has("reply_ret")){
            reply_ret = json.optInt("reply_ret");
        }

        if(json.has("click_text")){
            click_text = json.optString("click_text");
        }

        if(json.has("link_url")){
            link_url = json.optString("link_url");
        }

    }

    public long getBusiness_id() {
        return business_id;
    }

    public String getClick_text() {
        return click_text;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public long getMessage_id() {
        return message_id;
    }

    public int getMsg_cat() {
        return msg_cat;
    }

    public String getNote() {
        return note;
    }

    public int getReply_ret() {
        return reply_ret;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setBusiness_id(long business_id) {
        this.business_id = business_id;
    }

    public void setClick_text(String click_text) {
        this.click_text = click_text;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setMsg_cat(int msg_cat) {
        this.msg_cat = msg_cat;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReply_ret(int reply_ret) {
        this.reply_ret = reply_ret;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Every field is written. Null strings drop out because JSONObject.put removes a key
            // given null, and numeric fields are always present, as 0 when never set.
            json.put("message_id", message_id);
            json.put("video_id", video_id);
            json.put("image_url",image_url);
            json.put("business_id",business_id);
            json.put("note",note);
            json.put("msg_cat",msg_cat);
            json.put("reply_ret",reply_ret);
            json.put("click_text",click_text);
            json.put("link_url",link_url);
        } catch (JSONException e) {
        }

        return json;
    }


    @Override
    public String toString() {
        // The string form is the JSON text built by toJson.
        JSONObject json = toJson();
        if(json == null)
            return "";
        return json.toString();
    }
}
