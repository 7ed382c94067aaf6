// Stand-in for the Aliyun short-video EditorMediaActivity (the media import screen) and the edit and
// publish steps behind it. There is no media picker on this host: starting an import keeps the
// request, and a clip handed in as picked (publish) goes through the rest of the flow as it is: its
// edit project (the clip unchanged) and a cover frame are written, and the publish step hands the app
// a LogicPublish.PublishInfo with title = the cover file, url = the description, body = the project
// file, as the app's hook in the Aliyun publish screen does. The recorder stand-in ends here too.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.dortavio.prinerix.uilogic.LogicPublish;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EditorMediaActivity {

    private static AlivcEditInputParam pendingParam;

    public static void startImport(Context context, AlivcEditInputParam param) {
        pendingParam = param;
    }

    /**
     * The user picked the clip at videoPath, wrote the description and tapped publish. Does nothing
     * (false) when no import was started.
     */
    public static boolean publish(Context context, String videoPath, String description) {
        if (pendingParam == null) {
            return false;
        }
        pendingParam = null;
        return publishClip(context, videoPath, description);
    }

    /** The edit and publish steps for one clip, shared with the recorder stand-in. */
    public static boolean publishClip(Context context, String videoPath, String description) {
        File dir = new File(Constants.SDCardConstants.getDir(context), "project_" + System.currentTimeMillis());
        dir.mkdirs();
        File project = new File(dir, "project.json");
        File thumbnail = new File(dir, "thumbnail.jpg");
        try {
            JSONObject clip = new JSONObject();
            clip.put("path", videoPath);
            clip.put("mimeType", "video/mp4");
            JSONObject json = new JSONObject();
            json.put("clips", new JSONArray().put(clip));
            try (OutputStream out = new FileOutputStream(project)) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            Bitmap cover = coverFrame(videoPath);
            try (OutputStream out = new FileOutputStream(thumbnail)) {
                cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | JSONException e) {
            return false;
        }
        LogicPublish.PublishInfo info = new LogicPublish.PublishInfo();
        info.setTitle(thumbnail.getAbsolutePath());
        info.setUrl(description);
        info.setBody(project.getAbsolutePath());
        LogicPublish.getInstance().publish(info);
        return true;
    }

    /** The first frame, or a blank one when the clip has none that can be read. */
    private static Bitmap coverFrame(String videoPath) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return frame != null ? frame : Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
    }
}
