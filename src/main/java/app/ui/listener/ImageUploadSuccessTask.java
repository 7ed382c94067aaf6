/*
 * UI-thread continuation after one image reaches OSS: it records the image's key, its size and the
 * FileUtil.n result, then drops that image from both pending lists and asks the activity to upload
 * the rest.
 */
package app.ui.listener;

import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.data.ImageUpload;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class ImageUploadSuccessTask implements Runnable {
    public final ImageUploadCallback uploadCallback;

    public ImageUploadSuccessTask(ImageUploadCallback callback){
        uploadCallback = callback;
    }

    @Override
    public void run() {
        // If the screen is gone, the chain stops here and the listener gets a failure, so no
        // further images are sent.
        if (uploadCallback.activity.isActivityDestroyed()) {
            if (uploadCallback.listener != null) {
                uploadCallback.listener.onFailed("界面已销毁，请重新上传");
            }
        } else {
            int[] imsize = ImageUtil.getWidthHeight(uploadCallback.imagePath);
            long length = FileUtil.n(uploadCallback.imageFile);
            PublishDynamicActivity.getImageUploads(uploadCallback.activity).add(
                new ImageUpload(uploadCallback.objectKey, imsize[0], imsize[1], length)
            );

            // Both lists lose their head together so they stay aligned; for example, with three
            // paths the next call starts with two.
            uploadCallback.localPaths.remove(0);
            uploadCallback.remotePaths.remove(0);
            PublishDynamicActivity.uploadImagesForActivity(
                    uploadCallback.activity, uploadCallback.oss, uploadCallback.bucketName,
                    uploadCallback.localPaths, uploadCallback.remotePaths, uploadCallback.listener);
        }
    }
}
