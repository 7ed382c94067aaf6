/*
 * On a tap of one image in ImageDisplayAdapter, builds an ImageInfo list from all of the adapter's
 * URLs and starts ImagePreview at the tapped index.
 */
package app.ui.listener2;

import android.view.View;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.dortavio.prinerix.ui.adapter.ImageDisplayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Image of a dynamic: opens the preview of all its images at the tapped one.
 */
public class ImagePreviewClickListener implements View.OnClickListener {
    public final ImageDisplayAdapter adapter;
    /**
     * Index of the tapped image, used as the preview's starting index.
     */
    public final int position;

    public ImagePreviewClickListener(ImageDisplayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt on every click, so it matches the adapter's URLs at that moment.
        List<ImageInfo> images = new ArrayList<>();
        for (String url : ImageDisplayAdapter.urlsOf(adapter)) {
            ImageInfo info = new ImageInfo();
            // The same URL serves as both thumbnail and original.
            info.setThumbnailUrl(url);
            info.setOriginUrl(url);
            images.add(info);
        }
        ImagePreview.getInstance()
                .setContext(ImageDisplayAdapter.contextOf(adapter))
                .setIndex(position)
                .e(false)
                .setFolderName("prinerix/photos")
                .setImageInfoList(images)
                .start();
    }
}
