/*
 * Completion callback for one object put to OSS while a dynamic is being published. It carries
 * everything needed to carry on with the upload sequence: the current image's path and file, its
 * object key, the pending local and remote path lists, the OSS client and the bucket. Results are
 * logged and then moved to the UI thread. There ImageUploadSuccessTask records the image and goes
 * on to the next one, or ImageUploadFailureTask reports the failure to the listener.
 */
package app.ui.listener;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

import java.io.File;
import java.util.List;

public class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final PublishDynamicActivity activity;
    public final PublishDynamicActivity.IUploadImageListener listener;
    public final String imagePath;
    public final File imageFile;
    public final String objectKey;
    /**
     * These are raw lists shared with the activity; the head of each list belongs to the image
     * this callback reports on.
     */
    public final List localPaths;
    public final List remotePaths;
    public final OSS oss;
    public final String bucketName;

    public ImageUploadCallback(PublishDynamicActivity baseActivity, PublishDynamicActivity.IUploadImageListener uploadImageListener,
                               String imgPath, File imageFile, String objKey, List localPaths, List remotePaths, OSS aliOss, String bucketName) {
        activity = baseActivity;
        listener = uploadImageListener;
        imagePath = imgPath;
        this.imageFile = imageFile;
        objectKey = objKey;
        this.localPaths = localPaths;
        this.remotePaths = remotePaths;
        oss = aliOss;
        this.bucketName = bucketName;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        Log.d("debug-okhttp", "uploadImageOss ETag:" + putObjectResult.getETag());
        Log.d("debug-okhttp", "uploadImageOss RequestId" + putObjectResult.getRequestId());

        // Activity state changes only inside the task posted with runOnUiThread, not in this
        // callback itself.
        activity.runOnUiThread(new ImageUploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
        // Either exception can be null: ClientException covers local or network errors, and
        // ServiceException covers an error reply from the server along with its codes.
        if (e != null) {
            e.printStackTrace();
        }

        if (e1 != null) {
            Log.e("debug-okhttp", "uploadImageOss ErrorCode" + e1.getErrorCode());
            Log.e("debug-okhttp", "uploadImageOss RequestId" + e1.getRequestId());
            Log.e("debug-okhttp", "uploadImageOss HostId" + e1.getHostId());
            Log.e("debug-okhttp", "uploadImageOss RawMessage" + e1.getRawMessage());
        }

        activity.runOnUiThread(new ImageUploadFailureTask(this));
    }
}
