/*
 * Last step of publishing a home-screen video, called with the server's reply to the publish
 * request. The uploading and publishing flags are cleared first, whatever the result. Success
 * shows the publish view's success state and refetches the account; any other reply shows the
 * error text followed by the server message.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.tlink.prinerix.R;

import java.util.List;

public class HomePublishCallback implements IResponse<List<VideoBean>>
{
    public final HomeUploadListener uploadListener;

    public HomePublishCallback(HomeUploadListener listener)
    {
        this.uploadListener = listener;
    }

    @Override
    public void onResponse(String code, String msg, List<VideoBean> videoBeans)
    {
        HomeFragment.setUploading(this.uploadListener.fragment, false);
        HomeFragment.setPublishing(this.uploadListener.fragment, false);
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success"))
        {
            HomeFragment.getPublishView(this.uploadListener.fragment).showSuccess();
            BTAccount.getInstance().fetchAccount(null);
        }
        else
        {
            // The message is appended straight after the error string, so "Success" paired with a
            // non-OK code would still show as an error.
            HomeFragment.getPublishView(this.uploadListener.fragment).showError(this.uploadListener.fragment.getString(R.string.alivc_little_main_tip_publish_error) + msg);
        }
    }
}
