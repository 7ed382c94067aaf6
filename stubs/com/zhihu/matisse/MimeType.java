// Stand-in for Matisse's MimeType: the media types the picker can offer, told apart by file
// extension. ofAll() gives every type; a(Context, String) (obfuscated name kept) tells whether a
// picked path is a video.
package com.zhihu.matisse;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    THREEGPP2("video/3gpp2", "3g2", "3gpp2"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    TS("video/mp2ts", "ts"),
    AVI("video/avi", "avi");

    private final String mimeTypeName;
    private final Set<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public boolean isVideo() {
        return mimeTypeName.startsWith("video");
    }

    /** All types. */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a path or uri, by its extension; null when unknown. */
    public static MimeType of(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.US);
        for (MimeType type : values()) {
            if (type.extensions.contains(ext)) {
                return type;
            }
        }
        return null;
    }

    /** The type of a picked path: by extension, else (content uris) as the resolver reports it. */
    public static MimeType of(Context context, String path) {
        MimeType type = of(path);
        if (type == null && context != null && path != null && path.startsWith("content:")) {
            String name = context.getContentResolver().getType(Uri.parse(path));
            for (MimeType candidate : values()) {
                if (candidate.mimeTypeName.equals(name)) {
                    return candidate;
                }
            }
        }
        return type;
    }

    /** Whether the picked path is a video. */
    public static boolean a(Context context, String path) {
        MimeType type = of(context, path);
        return type != null && type.isVideo();
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
