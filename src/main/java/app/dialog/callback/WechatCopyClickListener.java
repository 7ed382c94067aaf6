/*
 * Copies the account name shown in the PromptWindow to the system clipboard when its OK button is
 * tapped, then confirms with a success toast. The activity is reached through the response and its
 * click listener back to WechatViewDialog.
 */
package app.dialog.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class WechatCopyClickListener implements View.OnClickListener {

    public final WechatAccountResponse outer;
    public final PromptWindow window;
    public final String str;

    public WechatCopyClickListener(WechatAccountResponse outer, PromptWindow window, String str) {
        this.outer = outer;
        this.window = window;
        this.str = str;
    }

    @Override
    public void onClick(View v) {
        // The prompt is closed first, so it is already gone even if the clipboard steps fail.
        window.dismiss();
        ClipboardManager clipboard = (ClipboardManager) WechatViewDialog.getActivity(outer.source.dialog).getSystemService(Context.CLIPBOARD_SERVICE);
        // "content" is the clip's label; str is the text placed on the clipboard.
        ClipData  clip = ClipData.newPlainText("content", str);
        clipboard.setPrimaryClip(clip);
        XToast.showSuccess(WechatViewDialog.getActivity(outer.source.dialog).getString(R.string.str_copy_success));
    }
}
