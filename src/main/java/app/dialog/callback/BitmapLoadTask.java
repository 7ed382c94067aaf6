/*
 * Runnable that loads an image URL through Glide at 480 by 480 pixels and hands the bitmap to the
 * ShareDialog; get() blocks until the load ends, so run() on the main thread would stall it.
 */
package app.dialog.callback;

import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.ui.dialog.ShareDialog;

import java.util.concurrent.ExecutionException;

public class BitmapLoadTask implements Runnable {
    private final ShareDialog dialog;
    private final String url;

    public BitmapLoadTask(final ShareDialog dialog, final String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            BitmapDrawable drawable = (BitmapDrawable) Glide.with(ShareDialog.getActivity(dialog))
                    .load(url)
                    .into(480, 480)
                    .get();
            // An interrupt or load error lands in the empty catch, so setShareBitmap is simply not
            // called.
            dialog.setShareBitmap(drawable.getBitmap());
        } catch (InterruptedException | ExecutionException e) {

        }
    }
}
