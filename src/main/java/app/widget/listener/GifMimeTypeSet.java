/*
 * A set of Matisse image MIME types filled at construction with GIF, PNG, BMP and JPEG. The size
 * filter argument is only kept in a field.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.GifSizeFilter;
import com.zhihu.matisse.MimeType;

import java.util.HashSet;

public class GifMimeTypeSet extends HashSet<MimeType> {
    private final GifSizeFilter filter;

    public GifMimeTypeSet(GifSizeFilter gifSizeFilter) {
        this.filter = gifSizeFilter;

        add(MimeType.GIF);
        add(MimeType.PNG);
        add(MimeType.BMP);
        add(MimeType.JPEG);
    }
}
