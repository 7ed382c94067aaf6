/*
 * When the dialog on PublishDynamicActivity is cancelled, cancels the activity's transcoder so the
 * transcoding stops along with the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class PublishCancelListener implements DialogInterface.OnCancelListener {

    public final PublishDynamicActivity activity;

    public PublishCancelListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PublishDynamicActivity.getTranscoder(this.activity).cancel();
    }
}
