/*
 * Sets the activity's background alpha back to 1.0, fully opaque, when the post chat popup closes.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.PostChatDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class PostChatDismissListener implements PopupWindow.OnDismissListener
{
    public final PostChatDialog dialog;
    public final Activity activity;

    public PostChatDismissListener(PostChatDialog dialog,Activity activity)
    {
        this.dialog=dialog;
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity,1.0F);
    }
}
