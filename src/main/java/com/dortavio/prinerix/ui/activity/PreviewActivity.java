package com.dortavio.prinerix.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.aliyun.qupai.editor.AliyunEditorFactory;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.tlink.prinerix.R;

import java.io.File;

import app.ui.listener.PasterRestoredListener;
import app.ui.listener.PreviewCloseClickListener;
import app.ui.listener.PreviewEditorCallback;

/**
 * 视频预览. Plays the composed project of the publish screen (extra project_json_path) in a loop:
 * the editor reports data ready, which resumes it, and the end of the project, which replays it.
 */
public class PreviewActivity extends BaseActivity {

    public SurfaceView mSurfaceView;
    public ImageView mCloseIv;

    public String projectJsonPath;
    public float videoRatio;
    public AliyunIEditor editor;

    // Static accessor used by the editor callbacks
    public static AliyunIEditor getEditor(PreviewActivity activity) {
        return activity.editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        projectJsonPath = getIntent().getStringExtra("project_json_path");
        videoRatio = getIntent().getFloatExtra("key_param_video_ratio", 0f);

        initView2();

        if (TextUtils.isEmpty(projectJsonPath)) {
            finish();
            return;
        }
        // The field is set before init, which may report data ready straight away.
        editor = AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(new File(projectJsonPath)), new PreviewEditorCallback(this));
        editor.setOnPasterRestoreListener(new PasterRestoredListener(this));
        editor.init(mSurfaceView, this);
    }

    @Override
    public void initView2() {
        super.initView2();
        mSurfaceView = (SurfaceView) findViewById(R.id.sv_preview);
        mCloseIv = (ImageView) findViewById(R.id.iv_close);
        mCloseIv.setOnClickListener(new PreviewCloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editor != null) {
            editor.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editor != null) {
            editor.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (editor != null) {
            editor.onDestroy();
            editor = null;
        }
        super.onDestroy();
    }
}
