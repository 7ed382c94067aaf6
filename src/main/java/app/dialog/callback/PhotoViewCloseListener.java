/*
 * Dismisses the photo dialog when the view this listener is set on is clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;

public class PhotoViewCloseListener implements View.OnClickListener
{
    public final PhotoViewDialog dialog;

    public PhotoViewCloseListener(PhotoViewDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
