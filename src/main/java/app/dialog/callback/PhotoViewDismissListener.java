/*
 * Runs when the photo popup closes. It restores the activity background to full opacity and, if
 * the dialog reports itself unlocked, sends "updatePhoto" to LogicPush listeners.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.UtilSystem;

public class PhotoViewDismissListener implements PopupWindow.OnDismissListener
{
    public final PhotoViewDialog dialog;
    public final Activity activity;
    public PhotoViewDismissListener(PhotoViewDialog dialog,Activity activity)
    {
        this.dialog=dialog;
        this.activity=activity;
    }
    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(this.activity,1.0F);
        // PhotoViewUnlockResponse calls setUnlocked(true) on a successful unlock, before it
        // dismisses the dialog.
        if(dialog.isUnlocked())
        {
            LogicPush.getInstance().notifyListeners("updatePhoto");
        }
    }
}
