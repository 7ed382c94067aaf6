/*
 * Continues a publish after the images have uploaded. Success dismisses the dialog and calls
 * publishDynamic with the text, the activity's uploaded image list, null, the original image paths
 * and the location. Failure dismisses the dialog and shows the message.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

import java.util.List;

public class PublishUploadListener implements PublishDynamicActivity.IUploadImageListener {

    private final PublishDynamicActivity activity;
    private final String content;
    /**
     * Raw list kept as given and passed unchanged to publishDynamic.
     */
    private final List imagePaths;
    private final String location;

    public PublishUploadListener(PublishDynamicActivity activity, String content, List imagePaths, String location) {
        this.activity = activity;
        this.content = content;
        this.imagePaths = imagePaths;
        this.location = location;
    }

    @Override
    public void onSuccess() {
        XLoadingDialog.with(activity).dismiss();
        PublishDynamicActivity p = activity;
        activity.publishDynamic(content, PublishDynamicActivity.getImageUploads(p),  null, imagePaths, location);
    }

    @Override
    public void onFailed(String msg) {
        XLoadingDialog.with(activity).dismiss();
        XToast.showError(msg);
    }
}
