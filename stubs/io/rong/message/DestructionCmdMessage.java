// Stand-in for the RongIM SDK's DestructionCmdMessage ("RC:BurnCmd"): tells the sender which burn messages were read (not stored).
package io.rong.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:BurnCmd", flag = MessageTag.NONE)
public class DestructionCmdMessage extends MessageContent {
    private final List<String> burnMessageUIds = new ArrayList<>();

    public DestructionCmdMessage() {
    }

    public List<String> getBurnMessageUIds() { return burnMessageUIds; }

    @Override
    public byte[] encode() {
        return new org.json.JSONArray(burnMessageUIds).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(burnMessageUIds);
    }
}
