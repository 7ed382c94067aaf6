// Stand-in for the Aliyun player demo's AlivcShowMoreDialog: a dialog that shows the "more" panels.
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}
