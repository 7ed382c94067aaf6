/*
 * Handles the copy action of a prompt window shown for a message item: it closes the window, puts
 * the given text on the system clipboard as plain text, and shows a success toast.
 */
package app.rong.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.component.RongWechatItemProvider;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class CopyTextClickListener implements View.OnClickListener {
    public final PromptWindow window;
    public final Context context;
    public final RongWechatItemProvider provider;
    public final String content;

    public CopyTextClickListener(RongWechatItemProvider provider, PromptWindow window, Context context, String content) {
        this.provider = provider;
        this.window = window;
        this.context = context;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The window closes before the copy, so the toast appears with the prompt already gone.
        window.dismiss();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "content" is only the clip's label; the copied text is the content field.
        ClipData clip = ClipData.newPlainText("content", content);
        clipboard.setPrimaryClip(clip);
        XToast.showSuccess(context.getString(R.string.str_copy_success));
    }
}
