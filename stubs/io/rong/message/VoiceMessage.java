// Stand-in for the RongIM SDK's VoiceMessage ("RC:VcMsg"): a voice clip (uri + duration in seconds).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            uri = o.has("uri") ? Uri.parse(o.optString("uri")) : null;
            duration = o.optInt("duration");
        } catch (Exception ignored) {
            // malformed body: empty clip
        }
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public Uri getUri() { return uri; }

    public int getDuration() { return duration; }

    /**
     * The SDK's VoiceMessage sends the audio itself as Base64; this stub writes only the local uri
     * string and the duration.
     */
    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("uri", uri == null ? null : uri.toString());
            o.put("duration", duration);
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
