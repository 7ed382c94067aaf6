/*
 * Handles transcoding for PublishDynamicActivity: progress feeds its progress dialog, completion
 * dismisses it and opens EditorActivity with the transcoded media, and cancel or error post
 * runnables to the UI thread.
 */
package app.ui.listener;

import android.util.Log;

import com.aliyun.svideo.editor.Transcoder;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.MediaInfo;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishTranscodeCallback implements Transcoder.TransCallback {
    public final PublishDynamicActivity activity;

    public PublishTranscodeCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(List<MediaInfo> outputPaths) {
        // The log shows true when no dialog exists.
        Log.d("TRANCODE", "ONCOMPLETED, dialog : " + (PublishDynamicActivity.getProgressDialog(activity) == null));
        if (PublishDynamicActivity.getProgressDialog(activity) != null) {
            PublishDynamicActivity.getProgressDialog(activity).dismiss();
        }
        // setMediaInfos is given the list through a raw ArrayList cast, so the transcoder's list
        // must be an ArrayList.
        PublishDynamicActivity.getEditInputParam(activity).setMediaInfos((ArrayList) outputPaths);
        EditorActivity.startEdit(activity, PublishDynamicActivity.getEditInputParam(activity), PublishDynamicActivity.class.getName());
    }

    @Override
    public void onProgress(int progress) {
        if (PublishDynamicActivity.getProgressDialog(activity) != null) {
            PublishDynamicActivity.getProgressDialog(activity).setProgress(progress);
        }
    }

    @Override
    public void onCancelComplete() {
        // runOnUiThread keeps the follow-up view work on the main thread; CropErrorRunnable
        // receives the error code.
        activity.runOnUiThread(new EmptyRunnable(this));
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        activity.runOnUiThread(new CropErrorRunnable(this, errorCode));
    }
}
