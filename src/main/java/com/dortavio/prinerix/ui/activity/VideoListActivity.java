/*
 * Full-screen video player that starts at the position passed in the intent and plays the list
 * stored in LogicDataHolder. onCreate and onNewIntent both read the position and the list, then
 * hand them to the play view through playVideos. The activity lifecycle drives the player: pause,
 * resume and destroy follow onPause, onResume and onDestroy.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDataHolder;
import com.tlink.prinerix.R;

import app.ui.listener.VideoListRefreshListener;
import app.ui.listener.VideoListCloseListener;

import java.util.List;

public class VideoListActivity extends SwipeBaseActivity {
  @BindView(R.id.iv_back)
  public ImageView mBackIv;
  @BindView(R.id.video_play)
  public AlivcVideoPlayView mVideoPlayView;

  public List<VideoBean> videos;

  /**
   * Index of the first video to play. It defaults to 0 when the intent has no "position" extra.
   */
  public int position = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_list);
    ButterKnife.bind(this);

    // Any exception here is swallowed, leaving position and videos at their earlier values. When
    // that happens on first creation, videos stays null and playVideos does nothing.
    try {
      position = getIntent().getIntExtra("position", 0);
      videos = LogicDataHolder.getInstance().getVideos();
    } catch (Exception ignored) {

    }

    // The system bars are made transparent and dark before initView, so the player draws under the
    // status bar from the first frame.
    setStatusBarTransparent();
    setNavigationBarDark();
    XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
    XStatusBar.setDarkMode(this);
    initView();
  }

  @Override
  public void onPause() {
    super.onPause();
    mVideoPlayView.pausePlay();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Playback resumes on every return to the foreground, including the first onResume after
    // onCreate.
    mVideoPlayView.resumePlay();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    try {
      position = intent.getIntExtra("position", 0);
      videos = LogicDataHolder.getInstance().getVideos();
    } catch (Exception ignored) {

    }
    // A new intent replaces the position and list and restarts playback from the new position
    // without recreating the activity.
    playVideos();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The play view is checked for null before destroy is called on it.
    if (mVideoPlayView != null) {
      mVideoPlayView.destroy();
    }
  }

  @Override
  public void initView() {
    super.initView();

    bindPlayViewListener();

    mBackIv.setOnClickListener(new VideoListCloseListener(this));

    playVideos();
  }

  private void bindPlayViewListener() {
    // The refresh listener receives the activity, so the handler can reach this activity's fields.
    mVideoPlayView.setOnRefreshDataListener(new VideoListRefreshListener(this));
  }

  public void playVideos() {
    // Without a list there is nothing to play, so the play view is left untouched.
    if (videos == null) return;
    mVideoPlayView.refreshVideoList(videos, position);
  }
}
