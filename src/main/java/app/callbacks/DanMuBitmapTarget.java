/*
 * Glide target that receives a decoded Bitmap for one DanMuModel and stores the converted image as
 * that model's avatar. The model keeps its previous avatar until loading completes.
 */
package app.callbacks;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anbetter.danmuku.model.DanMuModel;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortavio.prinerix.utils.DanMuHelper;

public class DanMuBitmapTarget extends SimpleTarget<Bitmap> {

    public final DanMuHelper helper;
    public final DanMuModel model;

    public DanMuBitmapTarget(DanMuHelper helper, DanMuModel model) {
        this.helper = helper;
        this.model = model;
    }

    /**
     * Only onResourceReady is overridden, so a failed or cleared load leaves the model as it was.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Overwrites whatever model.avatar held, and nothing else is notified.
        model.avatar = DanMuHelper.convertBitmap(resource);
    }
}
