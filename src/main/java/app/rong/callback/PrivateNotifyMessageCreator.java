/*
 * Parcelable creator for RongPrivateNotifyMessage: it rebuilds an instance through the message's
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package app.rong.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortavio.prinerix.component.RongPrivateNotifyMessage;

public final class PrivateNotifyMessageCreator implements Parcelable.Creator<RongPrivateNotifyMessage> {
    @Override
    public RongPrivateNotifyMessage createFromParcel(Parcel source) {
        return new RongPrivateNotifyMessage(source);
    }

    @Override
    public RongPrivateNotifyMessage[] newArray(int size) {
        // Array slots start out null.
        return new RongPrivateNotifyMessage[size];
    }
}
