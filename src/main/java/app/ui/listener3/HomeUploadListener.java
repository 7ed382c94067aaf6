/*
 * Receives the outcome of a video upload started from the home screen. A finished upload hands its
 * URLs to BTMarket for publication, with HomePublishCallback taking the reply. The
 * code-and-message callback clears both busy flags and shows an error.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.alivideo.video.OnUploadCompleteListener;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.tlink.prinerix.R;

/**
 * 显示上传回调
 */
public class HomeUploadListener implements OnUploadCompleteListener
{
    public final HomeFragment fragment;

    public HomeUploadListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onUploadCompleteWithUrl(String cover, String video, String videoId)
    {
        // The argument order differs from the callback's: the video id comes before the video URL.
        BTMarket.getInstance().publishVideo(cover, videoId, video, new HomePublishCallback(this));
    }

    @Override
    public void onUploadComplete(String code, String msg)
    {
        HomeFragment.setUploading(this.fragment, false);
        HomeFragment.setPublishing(this.fragment, false);
        // The shown text is the localized error string directly followed by the message.
        HomeFragment.getPublishView(this.fragment).showError(this.fragment.getString(R.string.alivc_little_main_tip_publish_error) + msg);
    }
}
