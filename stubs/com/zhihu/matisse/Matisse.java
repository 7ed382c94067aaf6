// Stand-in for the Matisse media picker. from(Activity) starts a selection (SelectionCreator),
// whose forResult opens the system's document picker. The result is read here: obtainPathResult
// gives the picked paths, obtainResult the uris. Picks come from the extra
// "extra_result_selection_path" (paths, as Matisse's own screen answers) or from the intent's data
// / ClipData (the document picker's answer). Reading a result applies the selection's filters and
// per-type limits (a refused item is dropped and its cause shown as a toast) and then tells the
// selection's OnSelectedListener, once per result, as the picker screen would on selection.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final String EXTRA_DELIVERED = "matisse_stub_delivered";

    /** The selection last opened with forResult. */
    static SelectionCreator spec;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity, MimeType.ofAll());
    }

    /** Picked uris. */
    public static List<Uri> obtainResult(Intent data) {
        // The library's obtainResult reads a list of uris from an extra of its own; here the uris
        // are built from the same path or document-picker data as obtainPathResult, so both calls
        // give matching lists for one result.
        List<Item> items = read(data);
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.uri);
        }
        return uris;
    }

    /** Picked paths. */
    public static List<String> obtainPathResult(Intent data) {
        List<Item> items = read(data);
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    private static List<Item> read(Intent data) {
        List<Item> items = new ArrayList<>();
        // A null intent gives an empty list here, and so does an intent with no picks; the
        // library's obtain methods read the extra straight from the intent, so a null intent
        // throws and a missing extra gives null.
        if (data == null) {
            return items;
        }
        SelectionCreator selection = spec;
        Context context = selection == null ? null : selection.activity;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            for (String path : paths) {
                items.add(item(context, path, Uri.fromFile(new File(path))));
            }
        } else {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(item(context, pathOf(uri), uri));
                    }
                }
            } else if (data.getData() != null) {
                items.add(item(context, pathOf(data.getData()), data.getData()));
            }
        }
        if (selection == null) {
            return items;
        }
        List<Item> accepted = new ArrayList<>();
        int images = 0;
        int videos = 0;
        for (Item item : items) {
            MimeType type = item.getType();
            if (type == null || !selection.mimeTypes.contains(type)) {
                continue;
            }
            IncapableCause cause = null;
            for (Filter filter : selection.filters) {
                cause = filter.filter(context, item);
                if (cause != null) {
                    break;
                }
            }
            if (cause != null) {
                if (context != null && cause.message != null && cause.form != IncapableCause.NONE) {
                    Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                }
                continue;
            }
            if (item.isVideo() ? videos >= selection.maxVideoSelectable : images >= selection.maxImageSelectable) {
                continue;
            }
            if (selection.mediaTypeExclusive && !accepted.isEmpty() && accepted.get(0).isVideo() != item.isVideo()) {
                continue;
            }
            if (item.isVideo()) {
                videos++;
            } else {
                images++;
            }
            accepted.add(item);
        }
        if (selection.onSelectedListener != null && !data.getBooleanExtra(EXTRA_DELIVERED, false)) {
            data.putExtra(EXTRA_DELIVERED, true);
            List<Uri> uris = new ArrayList<>();
            List<String> picked = new ArrayList<>();
            for (Item item : accepted) {
                uris.add(item.uri);
                picked.add(item.path);
            }
            selection.onSelectedListener.onSelected(accepted, uris, picked);
        }
        return accepted;
    }

    private static String pathOf(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    private static Item item(Context context, String path, Uri uri) {
        MimeType type = MimeType.of(context, path);
        long size = 0;
        long duration = 0;
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile()) {
            size = file.length();
            if (type != null && type.isVideo()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = value == null ? 0 : Long.parseLong(value);
                } catch (RuntimeException ignored) {
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return new Item(path, uri, type, size, duration);
    }
}
