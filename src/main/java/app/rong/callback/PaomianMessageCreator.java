/*
 * Parcelable creator for RongPaomianMessage: it rebuilds an instance through the message's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.rong.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortavio.prinerix.component.RongPaomianMessage;

public final class PaomianMessageCreator implements Parcelable.Creator<RongPaomianMessage> {

    @Override
    public RongPaomianMessage createFromParcel(Parcel source) {
        return new RongPaomianMessage(source);
    }

    @Override
    public RongPaomianMessage[] newArray(int size) {
        // Array slots start out null.
        return new RongPaomianMessage[size];
    }
}
