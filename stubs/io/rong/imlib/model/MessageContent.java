// Stand-in for the RongIM SDK's MessageContent: base of every message body (encode to bytes, Parcelable).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    public MessageContent() {
    }

    /** Wire form of the body; the stand-in decodes it again with the registered byte[] constructor. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo info) { this.userInfo = info; }

    public boolean isDestruct() { return destruct; }

    public void setDestruct(boolean destruct) { this.destruct = destruct; }

    public long getDestructTime() { return destructTime; }

    public void setDestructTime(long time) { this.destructTime = time; }

    @Override
    public int describeContents() { return 0; }
}
