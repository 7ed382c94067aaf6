/*
 * Screen for composing a post from tag-aware text, checked topics, an optional place, and either
 * picked images or one edited video. Images picked through Matisse are added to a three-column
 * grid adapter. On submit, upload credentials are requested over HTTP, and the images go to an OSS
 * bucket one at a time through uploadImages before publishDynamic sends the post through BTMarket.
 * A picked video is transcoded, and an intent that carries a project JSON path and a thumbnail
 * path switches the screen to the video panel and starts uploadVideo. The listener classes read
 * and write the activity's state, such as upload credentials, video title and description, and
 * uploading flags, through the static accessors at the end.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.image.ImageUtil;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.widget.ProgressDialog;
import com.aliyun.svideo.editor.Transcoder;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.ImageUpload;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.trans.data.VideoUpload;
import com.dortavio.prinerix.ui.adapter.ImageSelectAdapter;
import com.dortavio.prinerix.ui.adapter.TopicCheckAdapter;
import com.dortavio.prinerix.ui.alivideo.publish.AlivcVideoPublishView;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.GifSizeFilter;
import com.dortavio.prinerix.ui.view.TagsEditText;
import com.dortavio.prinerix.ui.view.VideoFilter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.HttpUtils;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.ui.listener.ContentTextWatcher;
import app.ui.listener.PublishDynamicFocusTask;
import app.ui.listener.PublishDynamicLocationClickListener;
import app.ui.listener.PublishPlaceClickListener;
import app.ui.listener.PublishTopicsResponse;
import app.ui.listener.PublishUploadTokenCallback;
import app.ui.listener.ImageUploadCallback;
import app.ui.listener.PublishUploadListener;
import app.ui.listener.PublishResultCallback;
import app.ui.listener.PublishUploadAuthCallback;
import app.ui.listener.PublishExitListener;
import app.ui.listener.UploadAuthResponse;
import app.ui.listener.PublishCancelListener;
import app.ui.listener.PromptDismissClickListener;
import app.ui.listener.PublishTranscodeCallback;
import app.ui.listener.PublishAuthListener;
import app.ui.listener.PublishUploadListener2;
import app.ui.listener.PublishBackListener;
import app.ui.listener.NoScrollFlexLayoutManager;
import app.ui.listener.PublishTopicListener;
import app.ui.listener.TagRemoveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishDynamicActivity extends BaseActivity implements ImageSelectAdapter.IImageSelectListener {

    /**
     * Request code given to forResult in onImageClick; onActivityResult handles only results that
     * carry this code with RESULT_OK.
     */
    public static final int REQUEST_CODE_MATISSE = 23;

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.btn_submit)
    public TextView mSubmitBtn;
    @BindView(R.id.rl_image)
    public RelativeLayout mImageRl;
    @BindView(R.id.rl_video)
    public RelativeLayout mVideoRl;
    @BindView(R.id.rl_place)
    public RelativeLayout mPlaceRl;
    @BindView(R.id.tv_place)
    public TextView mPlaceTv;
    @BindView(R.id.iv_place_close)
    public ImageView mPlaceCloseIv;
    @BindView(R.id.et_content)
    public TagsEditText mContentEt;
    @BindView(R.id.tv_number)
    public TextView mNumberTv;
    @BindView(R.id.rv_list)
    public RecyclerView mImageRv;
    @BindView(R.id.rv_topic)
    public RecyclerView mTopicRv;

    public int maxLength = 200;
    /**
     * Handed to the listener classes through getImageUploads and then to publishDynamic; onSubmit
     * clears it before each upload or publish so entries from an earlier attempt are not sent
     * again.
     */
    public List<ImageUpload> imageUploads = new ArrayList<>();
    public ImageSelectAdapter imageAdapter;
    public TopicCheckAdapter topicAdapter;

    /**
     * Shown while a picked video transcodes; a new transcode starts only when this is null or not
     * showing.
     */
    public ProgressDialog progressDialog;
    public AlivcEditInputParam editInputParam;
    public Transcoder transcoder;
    /**
     * The video currently added to the transcoder; it is removed from the transcoder before a
     * replacement is added, and its duration feeds the VideoUpload in onSubmit (null gives a
     * duration of 0).
     */
    public MediaInfo mediaInfo;
    /**
     * Together with thumbnailPath, a non-empty value marks video mode, as checked by onNewIntent,
     * onSubmit, uploadVideo and onCover; onVideoDelete resets both to empty.
     */
    public String projectJsonPath;
    public String thumbnailPath;
    public AliyunVideoParam videoParam;
    public AlivcVideoPublishView publishView;

    /**
     * Set by the listener classes through the static setters; onBackPressed asks for confirmation
     * only when both are non-empty, and onVideoDelete clears them.
     */
    public String videoTitle, videoDescription;
    public float videoRatio;
    public UploadAuth imageUploadAuth, videoUploadAuth;
    /**
     * In this file these flags are read and written only through the static accessors; they are
     * separate from publishView.isUploading(), which guards submit and delete.
     */
    public boolean isUploading = false;
    public boolean isUploadDone = false;

    public Topic topic;

    /**
     * Reached from listener classes through hideKeyboard; it uses the decor view's window token,
     * so it works whatever view has focus.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Created lazily by uploadVideo. It is added at child index 0 of mVideoRl, so it is drawn
     * first and the panel's other children, such as the delete button, stay on top of it.
     */
    private void initPublishView() {
        publishView = new AlivcVideoPublishView(this);
        publishView.setMatchParent(true);
        publishView.setOnAuthInfoExpiredListener(new PublishAuthListener(this));
        publishView.setOnUploadCompleteListener(new PublishUploadListener2(this));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mVideoRl.addView(publishView, 0, layoutParams);
    }

    /**
     * Topics are fetched with the arguments 0, 0 and 30; the response is handled by
     * PublishTopicsResponse.
     */
    private void loadTopics() {
        BTMarket.getInstance().fetchTopics(0, 0, 30, new PublishTopicsResponse(this));
    }

    /**
     * Called from onCreate. The frame rate of 25 and the GOP of 5 * 25 = 125 frames put one
     * keyframe every 5 seconds. The transcoder created here must exist before onImageClick adds
     * media and before onDestroy releases it.
     */
    public void initData() {
        editInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(25)
                .setGop(5 * 25)
                .setRatio(3)
                .setVideoQuality(LittleVideoParamConfig.Editor.EDITOR_QUALITY)
                .setResolutionMode(3)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setCrf(23)
                .setScaleRate(1f)
                .setScaleMode(LittleVideoParamConfig.Editor.EDITOR_DISPLAY_MODE)
                .setHasTailAnimation(false)
                .setCanReplaceMusic(true)
                .setHasWaterMark(false)
                .build();
        transcoder = new Transcoder();
        transcoder.init(this);
        transcoder.setTransCallback(new PublishTranscodeCallback(this));
    }

    /**
     * Needs the ButterKnife-bound views, so it runs after ButterKnife.bind in onCreate. The
     * adapters are created only when absent, so a repeated call reuses them.
     */
    public void initView() {
        mBackIv.setOnClickListener(new PublishBackListener(this));
        mImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImageRv.setItemAnimator(new DefaultItemAnimator());
        mImageRv.setFocusableInTouchMode(false);
        if (imageAdapter == null) {
            imageAdapter = new ImageSelectAdapter(this, this);
        }
        imageAdapter.setData(null);
        mImageRv.setAdapter(imageAdapter);

        mTopicRv.setLayoutManager(new NoScrollFlexLayoutManager(this, this, 0, 1));
        mTopicRv.setItemAnimator(new DefaultItemAnimator());
        mTopicRv.setFocusableInTouchMode(false);
        if (topicAdapter == null) {
            topicAdapter = new TopicCheckAdapter(this, new PublishTopicListener(this));
        }
        mTopicRv.setAdapter(topicAdapter);

        mContentEt.setTagsWithSpacesEnabled(true);
        mContentEt.setTagsListener(new TagRemoveListener(this));
        mContentEt.addTextChangedListener(new ContentTextWatcher(this));
        // PublishDynamicFocusTask runs 300 ms after this call on the text field's message queue.
        mContentEt.postDelayed(new PublishDynamicFocusTask(this), 300);
        mPlaceRl.setOnClickListener(new PublishDynamicLocationClickListener(this));
        mPlaceCloseIv.setOnClickListener(new PublishPlaceClickListener(this));
    }

    /**
     * Appends newly picked paths to those already in the adapter instead of replacing them. For
     * example, 2 existing images plus 3 picked give a list of 5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MATISSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                // Only the first path is tested. When MimeType.a returns false for it, the whole
                // batch is appended; otherwise nothing happens here, and a video pick is handled
                // by the selection listener in onImageClick.
                if (!MimeType.a(this, paths.get(0))) {
                    //是图片
                    List<String> list = new ArrayList<>();
                    list.addAll(imageAdapter.getPaths());
                    list.addAll(paths);
                    imageAdapter.setData(list);
                    imageAdapter.notifyDataSetChanged();
                    Log.e("OnActivityResult ", String.valueOf(Matisse.obtainResult(data)));
                }
            }
        }
    }

    /**
     * Leaves at once unless both videoTitle and videoDescription are non-empty. Otherwise it shows
     * a centred prompt whose OK button runs PublishExitListener and whose cancel button dismisses
     * the prompt.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(videoTitle) || TextUtils.isEmpty(videoDescription)) {
            super.onBackPressed();
        } else {
            PromptWindow promptWindow = new PromptWindow(this);
            promptWindow.showTitle(getString(R.string.str_tips));
            promptWindow.showContent(getString(R.string.str_quit_edit_dynamic_tips));
            promptWindow.centerContent();
            promptWindow.showOkButton(getString(R.string.str_confirm));
            promptWindow.showCancelButton(getString(R.string.str_cancel));
            promptWindow.showAtLocation(mBackIv, Gravity.CENTER, 0, 0);
            promptWindow.getOkButton().setOnClickListener(new PublishExitListener(this, promptWindow));
            promptWindow.getCancelButton().setOnClickListener(new PromptDismissClickListener(this, promptWindow));
        }
    }

    /**
     * Does nothing until a project path exists. It sends the project path, video parameters and
     * ratio under the same extra keys that onNewIntent reads.
     */
    @OnClick(R.id.rl_video)
    public void onCover(View view) {
        if (!TextUtils.isEmpty(projectJsonPath)) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("project_json_path", projectJsonPath);
            intent.putExtra("videoParam", videoParam);
            intent.putExtra("key_param_video_ratio", videoRatio);
            startActivity(intent);
        }
    }

    /**
     * Views must be bound before initView touches them. A failed topic extra is swallowed, so
     * topic stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);
        ButterKnife.bind(this);

        try {
            Intent intent = getIntent();
            topic = (Topic) intent.getSerializableExtra("topic");
        } catch (Exception e) {
        }
        initData();
        initView();
        loadTopics();
    }

    /**
     * Releases the transcoder created in initData, which onCreate always calls before this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        transcoder.release();
    }

    /**
     * Any extra that is missing comes back as null or 0, so an intent without video extras puts
     * the screen back in image mode. If reading throws partway through, the fields after that
     * point keep their previous values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            topic = (Topic) intent.getSerializableExtra("topic");

            projectJsonPath = intent.getStringExtra("project_json_path");
            thumbnailPath = intent.getStringExtra("svideo_thumbnail");
            videoRatio = intent.getFloatExtra("key_param_video_ratio", 0);
            videoParam = (AliyunVideoParam) intent.getSerializableExtra("videoParam");
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(projectJsonPath) || TextUtils.isEmpty(thumbnailPath)) {
            mImageRl.setVisibility(View.VISIBLE);
            mVideoRl.setVisibility(View.GONE);
        } else {
            mImageRl.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.VISIBLE);
            // Images and a video are exclusive, so entering video mode empties the picked-image
            // grid before the upload starts.
            if (imageAdapter != null) {
                imageAdapter.setData(new ArrayList<>());
                imageAdapter.notifyDataSetChanged();
            }
            uploadVideo(); //上传视频
        }
    }

    /**
     * Ignores double taps and requires text other than tags. The place is used only while its
     * close icon is visible. Images take priority: credentials are requested, and the publish data
     * goes to PublishUploadListener. Otherwise a video is published if both video paths are set.
     * With neither, only text, topics and place are published.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String description = mContentEt.getTextExceptTags().trim();
        if (TextUtils.isEmpty(description)) {
            XToast.showCaution("请填写动态内容");
            return;
        }
        //topic
        List<Topic> checkedTopic = topicAdapter.getCheckedTopics();
        //place
        String place = mPlaceCloseIv.getVisibility() == View.VISIBLE ? mPlaceTv.getText().toString() : "";
        //start upload
        List<String> paths = new ArrayList<>();
        paths.addAll(imageAdapter.getPaths());
        if (paths.size() > 0) {
            imageUploads.clear();
            XLoadingDialog.with(this).show();
            // The loading dialog is shown before the credential request so it covers both the
            // request and the upload that follows.
            requestImageUploadAuth(paths, new PublishUploadListener(this, description, checkedTopic, place));
        } else if (!TextUtils.isEmpty(thumbnailPath) && !TextUtils.isEmpty(projectJsonPath)) {
            imageUploads.clear();
            // Publishing is refused while the video upload started by uploadVideo is still
            // running.
            if (publishView != null && publishView.isUploading()) {
                XToast.showCaution("视频上传中，请稍后...");
                return;
            }
            // The width and height of the thumbnail image stand in for the video's dimensions in
            // the VideoUpload.
            int[] wh = ImageUtil.getWidthHeight(thumbnailPath);
            int duration = mediaInfo == null ? 0 : mediaInfo.duration;
            VideoUpload video = new VideoUpload(videoTitle, videoDescription, wh[0], wh[1], duration);
            publishDynamic(description, imageUploads, video, checkedTopic, place);
        } else {
            publishDynamic(description, imageUploads, null, checkedTopic, place);
        }
    }


    /**
     * Returns silently when the paths are missing or no account is signed in. The file name joins
     * the uid, a millisecond timestamp and a suffix; for example, uid 42 at 1000 ms gives
     * 42_video_1000_dynamic.mp4, placed under the SD card directory plus COMPOSE_DIR.
     */
    public void uploadVideo() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(thumbnailPath) || TextUtils.isEmpty(projectJsonPath)) {
            return;
        }
        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        if (publishView == null) {
            initPublishView();
        }
        publishView.initUpload(thumbnailPath);

        String uname = account.getUid();
        String filename = uname + "_video_" + System.currentTimeMillis() + "_dynamic" + ".mp4";
        String outputPath = Constants.SDCardConstants.getDir(this) + LittleVideoParamConfig.COMPOSE_DIR + filename;

        // Two credential requests are made, one for the cover and one for the video, and each
        // callback receives the same outputPath.
        BTMarket.getInstance().fetchCoverUploadAuth(new PublishUploadAuthCallback(this, outputPath));

        String title = "video_" + filename;
        String imagePath = "";
        BTMarket.getInstance().requestUploadAuth(title, filename, imagePath, 0, new UploadAuthResponse(this, outputPath));
    }

    @OnClick(R.id.iv_video_delete)
    public void onVideoDelete(View view) {
        // Deleting is refused during an upload. Otherwise all video state is reset, so the next
        // submit takes the image or text-only path.
        if (publishView != null && publishView.isUploading()) {
            XToast.showCaution(getString(R.string.alivc_little_main_publish));
            return;
        }
        mVideoRl.setVisibility(View.GONE);
        mImageRl.setVisibility(View.VISIBLE);
        projectJsonPath = "";
        thumbnailPath = "";
        videoTitle = "";
        videoDescription = "";
        mediaInfo = null;
        if (imageAdapter != null) {
            imageAdapter.setData(new ArrayList<>());
            imageAdapter.notifyDataSetChanged();
        }
    }

    // Requests the upload credentials for the selected images, then hands them to the callback
    public void requestImageUploadAuth(List<String> paths, IUploadImageListener listener) {
        // The body holds a single fixed field. put with a literal key and a string value does not
        // throw here, so the empty catch is not reached.
        JSONObject object = new JSONObject();
        try {
            object.put("catgory", "friends");
        } catch (JSONException e) {
        }
        // PublishUploadTokenCallback receives the listener and the local paths, and uploads them
        // once credentials arrive.
        HttpUtils.getInstance(this).post(BTConstants.URL_IMAGE_UPLOAD_AUTH, object.toString(), new PublishUploadTokenCallback(this, listener, paths));
    }

    /**
     * Uploads the images one at a time by consuming the head of both lists, pairing local and
     * remote paths by index. It removes entries from the lists it is given, so callers must not
     * reuse those lists afterwards. An empty or missing local path is skipped together with its
     * remote key. For example, local ["", "/x.jpg"] with remote [k1, k2] recurses with ["/x.jpg"]
     * and [k2], and uploads /x.jpg as k2.
     */
    private void uploadImages(OSS oss, String bucketName, List<String> localPaths, List<String> remotePaths, IUploadImageListener listener) {
        // There must be at least as many remote keys as local paths; otherwise the listener gets
        // onFailed and nothing is uploaded.
        if (localPaths == null || remotePaths == null || localPaths.size() > remotePaths.size()) {
            if (listener != null) {
                listener.onFailed("网络异常（obj_keys error），请重新上传");
            }
            return;
        }

        // An exhausted list ends the chain with onSuccess, and this also happens when every entry
        // was skipped.
        if (localPaths.size() <= 0) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }

        final String path = localPaths.get(0);
        if (TextUtils.isEmpty(path)) {
            localPaths.remove(0);
            remotePaths.remove(0);

            uploadImages(oss, bucketName, localPaths, remotePaths, listener);
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            localPaths.remove(0);
            remotePaths.remove(0);

            uploadImages(oss, bucketName, localPaths, remotePaths, listener);
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName,
                remotePaths.get(0), file.getAbsolutePath());

        final String objKey = remotePaths.get(0);
        // The asynchronous put hands the remaining lists, the client and the bucket to
        // ImageUploadCallback along with the current path and key.
        oss.asyncPutObject(put, new ImageUploadCallback(this, listener, path, file, objKey, localPaths, remotePaths, oss, bucketName));
    }

    /**
     * Shows the loading dialog and publishes with an empty string as the fourth argument;
     * PublishResultCallback handles the outcome.
     */
    public void publishDynamic(String content, List<ImageUpload> images, VideoUpload video, List<Topic> topics, String place) {
        XLoadingDialog.with(this).show();
        BTMarket.getInstance().publishDynamic(content, images, video, "", topics, place, new PublishResultCallback(this));
    }

    /**
     * Opens the Matisse picker over all MIME types, with camera capture through a file provider.
     * Its limits allow 9 images minus those already picked and 1 video; for example, 4 picked
     * images leave room for 5 more.
     */
    @Override
    public void onImageClick() {
        Matisse.from(this)
                .choose(MimeType.ofAll(), true)
                .c(true)
                .b(true)
                .captureStrategy(new CaptureStrategy(true, "com.tlink.prinerix.fileProvider", "prinerix"))
                .e(1)
                .addFilter(new GifSizeFilter(100, 100, 30 * 1000, 30 * 1000, 10 * 1024 * 1024))
                .addFilter(new VideoFilter(1 * 60 * 1000, 3 * 1000))
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((atomItems, uris, paths) -> {
                    if (paths != null && paths.size() > 0) {
                        // A selection whose first path makes MimeType.a return true replaces the
                        // previous media in the transcoder with a new MediaInfo built from the
                        // first item's duration and path.
                        boolean isVideo = MimeType.a(this, paths.get(0));
                        if (isVideo) {
                            //视频
                            if (atomItems != null && atomItems.size() > 0) {
                                transcoder.removeMedia(mediaInfo);
                                MediaInfo info = new MediaInfo();
                                info.mimeType = "video";
                                info.duration = (int) atomItems.get(0).duration;
                                info.filePath = paths.get(0);
                                transcoder.addMedia(info);
                                mediaInfo = info;

                                // Starting the transcode only when no progress dialog is showing
                                // keeps a second selection from starting a parallel transcode. The
                                // dialog can be cancelled with back but not by an outside touch,
                                // and cancelling runs PublishCancelListener.
                                if (progressDialog == null || !progressDialog.isShowing()) {
                                    progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.alivc_media_wait));
                                    progressDialog.setCancelable(true);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.setOnCancelListener(new PublishCancelListener(this));
                                    transcoder.transcode(getApplicationContext(), editInputParam.getScaleMode());
                                }
                            }
                        }
                    }
                })
                .maxSelectablePerMediaType(9 - imageAdapter.getPathCount(), 1)
                .f(true)
                .d(true)
                .maxOriginalSize(10)
                .a(true)
                .forResult(REQUEST_CODE_MATISSE);
    }

    /**
     * Callback contract for requestImageUploadAuth and uploadImages: onSuccess comes when the path
     * lists are used up, and onFailed comes with a user-facing message, for example when the lists
     * do not match.
     */
    public interface IUploadImageListener {
        void onSuccess();

        void onFailed(String message);
    }

    // Static accessors used by the listener classes
    public static AlivcEditInputParam getEditInputParam(PublishDynamicActivity activity) {
        return activity.editInputParam;
    }

    public static Transcoder getTranscoder(PublishDynamicActivity activity) {
        return activity.transcoder;
    }

    public static ProgressDialog getProgressDialog(PublishDynamicActivity activity) {
        return activity.progressDialog;
    }

    public static String getProjectJsonPath(PublishDynamicActivity activity) {
        return activity.projectJsonPath;
    }

    public static String getThumbnailPath(PublishDynamicActivity activity) {
        return activity.thumbnailPath;
    }

    public static AlivcVideoPublishView getPublishView(PublishDynamicActivity activity) {
        return activity.publishView;
    }

    public static List<ImageUpload> getImageUploads(PublishDynamicActivity activity) {
        return activity.imageUploads;
    }

    public static UploadAuth getImageUploadAuth(PublishDynamicActivity activity) {
        return activity.imageUploadAuth;
    }

    /**
     * Each setter here returns the value it stores, so a listener can use the call as an
     * expression.
     */
    public static UploadAuth setImageUploadAuth(PublishDynamicActivity activity, UploadAuth uploadAuth) {
        activity.imageUploadAuth = uploadAuth;
        return uploadAuth;
    }

    public static UploadAuth getVideoUploadAuth(PublishDynamicActivity activity) {
        return activity.videoUploadAuth;
    }

    public static UploadAuth setVideoUploadAuth(PublishDynamicActivity activity, UploadAuth uploadAuth) {
        activity.videoUploadAuth = uploadAuth;
        return uploadAuth;
    }

    public static String setVideoTitle(PublishDynamicActivity activity, String videoTitle) {
        activity.videoTitle = videoTitle;
        return videoTitle;
    }

    public static String setVideoDescription(PublishDynamicActivity activity, String videoDescription) {
        activity.videoDescription = videoDescription;
        return videoDescription;
    }

    public static boolean isUploading(PublishDynamicActivity activity) {
        return activity.isUploading;
    }

    public static boolean setUploading(PublishDynamicActivity activity, boolean uploading) {
        activity.isUploading = uploading;
        return uploading;
    }

    public static boolean isUploadDone(PublishDynamicActivity activity) {
        return activity.isUploadDone;
    }

    public static boolean setUploadDone(PublishDynamicActivity activity, boolean uploadDone) {
        activity.isUploadDone = uploadDone;
        return uploadDone;
    }

    public static Topic getTopic(PublishDynamicActivity activity) {
        return activity.topic;
    }

    public static void hideKeyboard(PublishDynamicActivity activity) {
        activity.hideSoftInput();
    }

    /**
     * Lets listener classes run the private uploadImages, for example to continue the chain after
     * one put completes.
     */
    public static void uploadImagesForActivity(PublishDynamicActivity activity, OSS oss, String bucketName, List<String> localPaths, List<String> remotePaths, IUploadImageListener listener) {
        activity.uploadImages(oss, bucketName, localPaths, remotePaths, listener);
    }
}
