/*
 * Publishes an edited project in two phases on a worker thread. First the project's video is
 * copied to outputPath. Then the cover is put to storage, followed by the video, each to the
 * bucket and object name from its decoded upload address; the cover is skipped when there is no
 * thumbnail path. Progress reads 0, then 50 after the cover, then 100. Results and failures reach
 * the listener through the main-thread handler. The uploading flag blocks a second publish until
 * success or fail clears it. When storage rejects a credential, the step is parked in waitingStep
 * and the owner is asked for a new one; startImageUpload or setUploadAuth then resume from that
 * step.
 */
package com.dortavio.prinerix.ui.alivideo.publish;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dortavio.prinerix.ui.alivideo.video.OnUploadCompleteListener;
import com.tlink.prinerix.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  短视频发布: composes the edited project into one video file, then uploads the cover and the
 *  video with the upload credentials the app's server handed out, showing the progress over the
 *  cover. An upload address and credential are base64 JSON ({Endpoint, Bucket, FileName} and
 *  {AccessKeyId, AccessKeySecret, SecurityToken}); the files go to that object storage.
 *
 * */
public class AlivcVideoPublishView extends FrameLayout {

    /**
     * STEP_COVER uploads the cover and then the video; STEP_VIDEO uploads only the video.
     */
    private static final int STEP_NONE = 0;
    private static final int STEP_COVER = 1;
    private static final int STEP_VIDEO = 2;

    public Context context;
    public ImageView coverImage;
    public TextView stateText;
    public boolean matchParent = false;
    /**
     * Set when publish starts and cleared on the main thread by fail or by the final success post.
     * While it is true, publish returns at once and showSuccess keeps the view visible.
     */
    public boolean uploading = false;

    public OnAuthInfoExpiredListener authInfoExpiredListener;
    public OnUploadCompleteListener uploadCompleteListener;

    /**
     * Bound to the main looper so listener calls, progress text and waitingStep changes run on the
     * UI thread, even though uploads run on a worker thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public String projectConfig;
    public String outputPath;
    public String thumbnailPath;
    public String videoId;
    public String videoUploadAddress;
    public String videoUploadAuth;
    public String imageId;
    /**
     * A non-empty imageURL given to publish is kept as it is; when it is empty, the cover upload
     * fills it with the uploaded object's public url.
     */
    public String imageURL;
    public String imageUploadAddress;
    public String imageUploadAuth;
    /**
     * Written only by the video upload and read when the completion is reported.
     */
    public String videoUrl;
    /**
     * The upload step waiting for a new credential, or STEP_NONE.
     */
    public int waitingStep = STEP_NONE;

    public AlivcVideoPublishView(Context context) {
        super(context);
        this.context = context;
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Stays hidden until initUpload or publish shows it.
        setVisibility(View.GONE);
    }

    /**
     * True lets the progress fill the whole view instead of a bar at its top.
     */
    public void setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        // With WRAP_CONTENT the text is a bar at the top; with MATCH_PARENT the text's CENTER
        // gravity centres it over the whole cover.
        stateText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                matchParent ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnAuthInfoExpiredListener(OnAuthInfoExpiredListener listener) {
        this.authInfoExpiredListener = listener;
    }

    public void setOnUploadCompleteListener(OnUploadCompleteListener listener) {
        this.uploadCompleteListener = listener;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Shows the cover of the video about to be published.
     */
    public void initUpload(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
        // An empty path leaves the previous cover in place; an unreadable file makes decodeFile
        // return null, which clears the image.
        if (!TextUtils.isEmpty(thumbnailPath)) {
            coverImage.setImageBitmap(BitmapFactory.decodeFile(thumbnailPath));
        }
        stateText.setText("");
        setVisibility(View.VISIBLE);
    }

    /**
     * Composes projectConfig into outputPath, then uploads the cover (image credential) and the
     * video (video credential). The listener gets the video id, the cover url and the video url,
     * or an error code and message.
     */
    public void publish(String projectConfig, String outputPath, String videoId, String videoUploadAddress,
                        String videoUploadAuth, String description, String thumbnailPath, String imageId,
                        String imageURL, String imageUploadAddress, String imageUploadAuth) {
        // A call during a running publish is ignored, and its arguments are dropped.
        if (uploading) {
            return;
        }
        uploading = true;
        this.projectConfig = projectConfig;
        this.outputPath = outputPath;
        this.videoId = videoId;
        this.videoUploadAddress = videoUploadAddress;
        this.videoUploadAuth = videoUploadAuth;
        // An empty thumbnailPath keeps the one from initUpload, so the cover uploaded is the cover
        // shown.
        if (!TextUtils.isEmpty(thumbnailPath)) {
            this.thumbnailPath = thumbnailPath;
        }
        this.imageId = imageId;
        this.imageURL = imageURL;
        this.imageUploadAddress = imageUploadAddress;
        this.imageUploadAuth = imageUploadAuth;
        setVisibility(View.VISIBLE);
        showProgress(0);
        // Composing and uploading do file and network I/O, so each publish gets a new thread.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    compose();
                } catch (IOException | JSONException e) {
                    // A compose failure ends the publish with code "compose" and no upload is
                    // attempted.
                    fail("compose", e.getMessage());
                    return;
                }
                uploadFrom(STEP_COVER);
            }
        });
    }

    /**
     * A new cover credential after onCoverAuthExpired: the cover upload starts again with it.
     */
    public void startImageUpload(String imageId, String imageURL, String uploadAddress, String uploadAuth) {
        this.imageId = imageId;
        this.imageURL = imageURL;
        this.imageUploadAddress = uploadAddress;
        this.imageUploadAuth = uploadAuth;
        // The new credential is stored even when no cover upload is waiting; resume restarts only
        // if waitingStep is STEP_COVER.
        resume(STEP_COVER);
    }

    /**
     * A new video credential after onVideoAuthExpired: the video upload starts again with it.
     */
    public void setUploadAuth(String uploadAddress, String uploadAuth) {
        this.videoUploadAddress = uploadAddress;
        this.videoUploadAuth = uploadAuth;
        resume(STEP_VIDEO);
    }

    public void showSuccess() {
        stateText.setText(R.string.alivc_little_main_tip_publish_success);
        // The view hides after 1.5 s only if no new publish began in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!uploading) {
                    setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    public void showError(String message) {
        setVisibility(View.VISIBLE);
        stateText.setText(message);
    }

    private void resume(final int step) {
        // Acts only when a publish is running and the expiry parked this same step; a duplicate
        // call or a credential of the other kind does nothing.
        if (!uploading || waitingStep != step) {
            return;
        }
        // Cleared before the thread starts, so a second call with the same step cannot start a
        // second upload.
        waitingStep = STEP_NONE;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                uploadFrom(step);
            }
        });
    }

    /**
     * The stand-in editor's project lists its clips unchanged, so the composed video is its first
     * clip; a config that is no project file is taken as the video itself.
     */
    private void compose() throws IOException, JSONException {
        File config = new File(projectConfig);
        // A missing project file becomes an IOException, which publish reports as "compose".
        if (!config.isFile()) {
            throw new IOException("no project " + projectConfig);
        }
        String source = projectConfig;
        // A ".json" project is parsed and only its first clip is copied:
        // {"clips":[{"path":"/a.mp4"},{"path":"/b.mp4"}]} copies /a.mp4. Any other file is copied
        // as it is.
        if (projectConfig.endsWith(".json")) {
            JSONObject project = new JSONObject(readText(config));
            JSONArray clips = project.optJSONArray("clips");
            if (clips == null || clips.length() == 0) {
                throw new IOException("empty project");
            }
            // A clip without "path" gives "", which FileInputStream rejects with an IOException.
            source = clips.getJSONObject(0).optString("path");
        }
        File output = new File(outputPath);
        File parent = output.getParentFile();
        // Missing parent folders are created so FileOutputStream can create the output; an
        // existing output is overwritten.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks; a last partial chunk writes only the read bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private void uploadFrom(int step) {
        if (step == STEP_COVER) {
            // The cover upload runs only when a thumbnail path exists, yet progress still moves to
            // 50 when it is skipped.
            if (!TextUtils.isEmpty(thumbnailPath) && !upload(STEP_COVER, thumbnailPath, imageUploadAddress, imageUploadAuth)) {
                return;
            }
            postToMain(new Runnable() {
                @Override
                public void run() {
                    showProgress(50);
                }
            });
        }
        // False means upload already reported a failure or parked the step, so nothing more is
        // done here.
        if (!upload(STEP_VIDEO, outputPath, videoUploadAddress, videoUploadAuth)) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Cleared before the listener runs, so a publish started from inside the listener
                // is accepted.
                uploading = false;
                showProgress(100);
                if (uploadCompleteListener != null) {
                    uploadCompleteListener.onUploadCompleteWithUrl(videoId, imageURL, videoUrl);
                }
            }
        });
    }

    /**
     * Puts one file to the storage named by the address; false when it failed or waits for a new
     * credential.
     */
    private boolean upload(final int step, String filePath, String uploadAddress, String uploadAuth) {
        try {
            JSONObject address = decode(uploadAddress);
            JSONObject auth = decode(uploadAuth);
            String endpoint = address.getString("Endpoint");
            String bucket = address.getString("Bucket");
            String fileName = address.getString("FileName");
            // A client is built per call from the decoded address and credential; putObject blocks
            // this worker thread until the put finishes or throws.
            OSSClient oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(
                    auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"), auth.optString("SecurityToken")));
            oss.putObject(new PutObjectRequest(bucket, fileName, filePath));
            if (step == STEP_VIDEO) {
                // The video url is always taken from this upload, while the cover url is taken
                // only when none was supplied.
                videoUrl = oss.presignPublicObjectURL(bucket, fileName);
            } else if (TextUtils.isEmpty(imageURL)) {
                imageURL = oss.presignPublicObjectURL(bucket, fileName);
            }
            return true;
        } catch (ServiceException e) {
            // Only these two storage codes count as an expired credential. The step is parked on
            // the main thread, and without an auth listener the publish fails with "auth".
            if ("SecurityTokenExpired".equals(e.getErrorCode()) || "InvalidAccessKeyId".equals(e.getErrorCode())) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        waitingStep = step;
                        if (authInfoExpiredListener == null) {
                            fail("auth", "upload credential expired");
                        } else if (step == STEP_COVER) {
                            authInfoExpiredListener.onCoverAuthExpired();
                        } else {
                            authInfoExpiredListener.onVideoAuthExpired(videoId);
                        }
                    }
                });
            } else {
                // Any other storage error is forwarded with the service's own code and raw
                // message.
                fail(e.getErrorCode(), e.getRawMessage());
            }
        } catch (ClientException e) {
            // The request did not complete at the client side, so it is reported as "network".
            fail("network", e.getMessage());
        } catch (JSONException | IllegalArgumentException e) {
            fail("auth", e.getMessage());
        }
        return false;
    }

    /**
     * Posted to the main thread so it runs after an expiry post already queued, ending the publish
     * by clearing both uploading and waitingStep before the listener sees the code.
     */
    private void fail(final String code, final String message) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                uploading = false;
                waitingStep = STEP_NONE;
                if (uploadCompleteListener != null) {
                    uploadCompleteListener.onUploadComplete(code, message);
                }
            }
        });
    }

    private void showProgress(int progress) {
        // For example, the publish label followed by " 50%".
        stateText.setText(context.getString(R.string.alivc_little_main_publish) + " " + progress + "%");
    }

    private static JSONObject decode(String base64Json) throws JSONException {
        // Empty input is turned into a JSONException so upload reports it as "auth".
        if (TextUtils.isEmpty(base64Json)) {
            throw new JSONException("no upload address or credential");
        }
        return new JSONObject(new String(Base64.decode(base64Json, Base64.DEFAULT)));
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. A stream that ends early stops the loop,
            // and only the bytes read are decoded as UTF-8.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(data, 0, offset, "UTF-8");
        }
    }

    private void runInBackground(Runnable runnable) {
        // Each call starts its own named thread.
        new Thread(runnable, "video-publish").start();
    }

    private void postToMain(Runnable runnable) {
        handler.post(runnable);
    }
}
