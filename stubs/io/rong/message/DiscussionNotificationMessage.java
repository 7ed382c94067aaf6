// Stand-in for the RongIM SDK's DiscussionNotificationMessage ("RC:DizNtf"): a discussion event (type, operator, extension).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:DizNtf", flag = MessageTag.ISPERSISTED)
public class DiscussionNotificationMessage extends MessageContent {
    private int type;
    private String operator;
    private String extension;

    public DiscussionNotificationMessage() {
    }

    public DiscussionNotificationMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = o.optInt("type");
            operator = o.has("operator") ? o.optString("operator") : null;
            extension = o.has("extension") ? o.optString("extension") : null;
        } catch (Exception ignored) {
            // malformed body: empty event
        }
    }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getOperator() { return operator; }

    public void setOperator(String operator) { this.operator = operator; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type);
            o.put("operator", operator);
            o.put("extension", extension);
        } catch (Exception ignored) {
            // plain values
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
