/*
 * Handles the result of a complaint image upload by showing the local file as a rounded thumbnail
 * in the activity's image view. The constructor's path is the file on disk, and result is the
 * value the request returns for it. On success the file is decoded into a Bitmap, drawn through
 * Glide, and result is stored as the view's tag; any other outcome shows msg as an error toast.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ComplaintImageCallback implements IResponse<String> {

    public final ComplaintActivity activity;
    public final String path;

    public ComplaintImageCallback(ComplaintActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResponse(String code, String msg, String result) {
        // The loading dialog is dismissed before the outcome is checked, so it closes on success
        // and failure alike.
        XLoadingDialog.with(this.activity).dismiss();
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            try {
                FileInputStream fis = new FileInputStream(this.path);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                try {
                    // The Bitmap is complete once decodeStream returns, so the stream can be
                    // closed before Glide uses the image.
                    fis.close();
                } catch (IOException ignored) {
                }
                // Center-crop first, then round the corners with a 5 dp radius and zero margin;
                // dp2px converts the radius to pixels for the screen density.
                MultiTransformation multiOption = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(this.activity, 5.0F), 0));
                Glide.with(activity)
                        .asBitmap()
                        .placeholder(R.drawable.ic_add)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(multiOption))
                        .into(this.activity.mUIDIv);
                // The tag keeps result on the view itself, paired with the image now shown.
                this.activity.mUIDIv.setTag(result);
            }catch (FileNotFoundException exception) {

            }
        }else {
            XToast.showError(msg);
        }
    }
}
