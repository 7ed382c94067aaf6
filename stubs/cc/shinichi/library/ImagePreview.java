// Stand-in for ImagePreview (the app's fork, obfuscated names): a viewer screen the host cannot
// load, so a plain stand-in. k() is the shared instance; a(Context) context; e(int) start index;
// e(boolean) show the download button; a(String) download folder; b(String) a single image url;
// a(List<ImageInfo>) the images; a(OnBigImageLongClickListener); A() start. Starting opens the
// image at the index with ACTION_VIEW (the system's viewer).
package cc.shinichi.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private String folderName = "Download";
    private OnBigImageLongClickListener longClickListener;

    public static ImagePreview k() {
        return INSTANCE;
    }

    public ImagePreview a(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview e(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview e(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview a(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview b(String image) {
        imageInfoList = new ArrayList<>();
        ImageInfo info = new ImageInfo();
        info.a(image);
        info.b(image);
        imageInfoList.add(info);
        return this;
    }

    public ImagePreview a(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList == null ? new ArrayList<ImageInfo>() : imageInfoList;
        return this;
    }

    public ImagePreview a(OnBigImageLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    /** Start: shows the image at the index. */
    public void A() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (imageInfoList.isEmpty()) {
            throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
        }
        if (index < 0 || index >= imageInfoList.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        String url = imageInfoList.get(index).getOriginUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url == null ? "" : url), "image/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ImagePreview", "no viewer for " + url);
        }
    }
}
