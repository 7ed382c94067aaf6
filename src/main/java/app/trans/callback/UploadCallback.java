package app.trans.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * OSS completion callback for BTAccount.uploadFile. The upload auth reply's errno and message are
 * kept, and the object key becomes the data the caller receives. OSS answers on its own thread,
 * so the caller is answered on the main thread.
 */
public class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final OssUploadCallback owner;
    public final String errno;
    public final String message;
    public final String data;

    public UploadCallback(OssUploadCallback owner, String errno, String message, String data) {
        this.owner = owner;
        this.errno = errno;
        this.message = message;
        this.data = data;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        new Handler(Looper.getMainLooper()).post(new RetryUploadTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            Log.e("BTAccount", "uploadImageOss : " + clientException.getMessage());
        }
        if (serviceException != null) {
            Log.e("BTAccount", "uploadImageOss : " + serviceException.getRawMessage());
        }
        new Handler(Looper.getMainLooper()).post(new NetworkErrorTask(this));
    }
}
