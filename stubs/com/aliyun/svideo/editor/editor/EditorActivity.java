// Stand-in for the Aliyun short-video EditorActivity. It applies no effects: the edited project is the
// picked clips as they are. It writes the project file and a cover frame, then returns to the calling
// screen (named by class) with the extras the real editor sends back: project_json_path,
// svideo_thumbnail, key_param_video_ratio and videoParam.
package com.aliyun.svideo.editor.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.media.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EditorActivity {

    /**
     * The real startEdit only launches the editor screen; in this stub the whole export runs
     * synchronously on the caller's thread, and an empty param or a failed write starts nothing
     * and reports nothing.
     */
    public static void startEdit(Context context, AlivcEditInputParam param, String backClassName) {
        if (param == null || param.getMediaInfos() == null || param.getMediaInfos().isEmpty()) {
            return;
        }
        File dir = new File(Constants.SDCardConstants.getDir(context), "project_" + System.currentTimeMillis());
        dir.mkdirs();
        File project = new File(dir, "project.json");
        File thumbnail = new File(dir, "thumbnail.jpg");
        float ratio = 0f;
        try {
            JSONArray clips = new JSONArray();
            for (MediaInfo info : param.getMediaInfos()) {
                JSONObject clip = new JSONObject();
                clip.put("path", info.filePath);
                clip.put("mimeType", info.mimeType);
                clip.put("duration", info.duration);
                clips.put(clip);
            }
            JSONObject json = new JSONObject();
            json.put("clips", clips);
            try (OutputStream out = new FileOutputStream(project)) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            Bitmap cover = coverFrame(param.getMediaInfos().get(0));
            if (cover != null) {
                ratio = cover.getHeight() == 0 ? 0f : (float) cover.getWidth() / cover.getHeight();
                try (OutputStream out = new FileOutputStream(thumbnail)) {
                    cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (IOException | JSONException e) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context, backClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("project_json_path", project.getAbsolutePath());
        intent.putExtra("svideo_thumbnail", thumbnail.exists() ? thumbnail.getAbsolutePath() : "");
        intent.putExtra("key_param_video_ratio", ratio);
        intent.putExtra("videoParam", param.getVideoParam());
        context.startActivity(intent);
    }

    private static Bitmap coverFrame(MediaInfo info) {
        if (info.mimeType != null && info.mimeType.startsWith("image")) {
            return android.graphics.BitmapFactory.decodeFile(info.filePath);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(info.filePath);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
