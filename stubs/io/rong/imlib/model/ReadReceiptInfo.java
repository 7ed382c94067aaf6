// Stand-in for the RongIM SDK's ReadReceiptInfo: read-receipt state of a sent group message.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private boolean isReadReceiptMessage;
    private boolean hasRespond;
    private HashMap<String, Long> respondUserIdList;

    public ReadReceiptInfo() {
    }

    public boolean isReadReceiptMessage() { return isReadReceiptMessage; }

    public void setIsReadReceiptMessage(boolean b) { isReadReceiptMessage = b; }

    public void setHasRespond(boolean b) { hasRespond = b; }

    public HashMap<String, Long> getRespondUserIdList() { return respondUserIdList; }
}
