// Stand-in for the RongIM SDK's PublicServiceProfile: a public account's profile.
package io.rong.imlib.model;

import android.net.Uri;

public class PublicServiceProfile {
    private String targetId;
    private String name;
    private Uri portraitUri;
    private String introduction;
    private Conversation.ConversationType conversationType;

    public String getTargetId() { return targetId; }

    public void setTargetId(String id) { targetId = id; }

    public String getName() { return name; }

    public void setName(String n) { name = n; }

    public Uri getPortraitUri() { return portraitUri; }

    public void setPortraitUri(Uri u) { portraitUri = u; }

    public String getIntroduction() { return introduction; }

    public void setIntroduction(String s) { introduction = s; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType t) { conversationType = t; }
}
