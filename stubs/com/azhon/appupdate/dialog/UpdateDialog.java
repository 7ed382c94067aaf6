// Stand-in for appupdate's UpdateDialog: the library's own "new version" dialog. The app shows its
// own window instead, so the stand-in is a plain Dialog.
package com.azhon.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;

public class UpdateDialog extends Dialog {
    public UpdateDialog(Context context) {
        super(context);
    }
}
