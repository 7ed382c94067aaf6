/*
 * Opens PropsActivity using the photo dialog's activity as the context, then dismisses the dialog.
 */
package app.dialog.callback;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;

public class PhotoViewPropsClickListener implements View.OnClickListener
{
    public final PhotoViewDialog dialog;

    public PhotoViewPropsClickListener(PhotoViewDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(PhotoViewDialog.getActivity(dialog), PropsActivity.class);
        PhotoViewDialog.getActivity(dialog).startActivity(intent);
        dialog.dismiss();
    }
}
