/*
 * A set of Matisse video MIME types filled at construction with nine formats, from MPEG through
 * AVI. The video filter argument is only kept in a field.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.VideoFilter;
import com.zhihu.matisse.MimeType;

import java.util.HashSet;

public class VideoMimeTypeSet extends HashSet<MimeType> {
    private final VideoFilter filter;
    public VideoMimeTypeSet(VideoFilter videoFilter) {
        this.filter = videoFilter;

        add(MimeType.MPEG);
        add(MimeType.MP4);
        add(MimeType.QUICKTIME);
        add(MimeType.THREEGPP);
        add(MimeType.THREEGPP2);
        add(MimeType.MKV);
        add(MimeType.WEBM);
        add(MimeType.TS);
        add(MimeType.AVI);
    }
}
