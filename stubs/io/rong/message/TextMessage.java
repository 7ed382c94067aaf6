// Stand-in for the RongIM SDK's TextMessage ("RC:TxtMsg"): a text body with an optional extra.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = o.optString("content");
            extra = o.has("extra") ? o.optString("extra") : null;
            setDestruct(o.optBoolean("burn"));
            setDestructTime(o.optLong("burnDuration"));
        } catch (Exception ignored) {
            // malformed body: empty text
        }
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public String getContent() { return content; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    /**
     * The SDK's TextMessage also encodes the attached user info; this stub writes only content,
     * extra and burn fields, so setUserInfo is lost in the round trip.
     */
    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("content", content);
            o.put("extra", extra);
            if (isDestruct()) {
                o.put("burn", true);
                o.put("burnDuration", getDestructTime());
            }
        } catch (Exception ignored) {
            // values are plain strings
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
