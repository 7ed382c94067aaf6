/*
 * Response handler for the location upload; onResponse does nothing, so the server's reply is
 * discarded.
 */
package app.callbacks;

import com.dortavio.prinerix.trans.IResponse;

public class VoidResponse implements IResponse<Void> {
    public final LocationSyncTask owner;

    public VoidResponse(LocationSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String s, String message, Void aVoid) {

    }
}
