/*
 * Handles the upload credentials for the video side of a publish, as the counterpart of
 * PublishUploadResponse. It stores them as the fragment's upload auth and sets the uploading flag.
 * It then publishes only if the image side is already marked as publishing, which makes this the
 * second of the two to succeed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPublish;

public class PublishUploadResponseAlt implements IResponse<UploadAuth> {
	public final HomeFragment fragment;
	public final LogicPublish.PublishInfo publishInfo;
	public final String title;

	public PublishUploadResponseAlt(HomeFragment fragment, LogicPublish.PublishInfo publishInfo, String title) {
		this.fragment = fragment;
		this.publishInfo = publishInfo;
		this.title = title;
	}

	@Override
	public void onResponse(String code, String msg, UploadAuth data) {
		if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
			// A null result or a missing publish view skips both the flag and the publish; a
			// failed answer only shows msg as an error toast.
			if (data != null && HomeFragment.getPublishView(fragment) != null) {
				HomeFragment.setUploading(fragment, true);
				HomeFragment.setUploadAuth(fragment, data);
				// The publish call reads image credentials stored by PublishUploadResponse, which
				// sets them in the same step as the publishing flag.
				if (HomeFragment.isPublishing(fragment)) {
					HomeFragment.getPublishView(fragment).publish(
							publishInfo.getBody(),
							title,
							HomeFragment.getUploadAuth(fragment).getVideoId(),
							HomeFragment.getUploadAuth(fragment).getUploadAddress(),
							HomeFragment.getUploadAuth(fragment).getUploadAuth(),
							publishInfo.getUrl(),
							publishInfo.getTitle(),
							HomeFragment.getPublishUploadAuth(fragment).getImageId(),
							HomeFragment.getPublishUploadAuth(fragment).getImageURL(),
							HomeFragment.getPublishUploadAuth(fragment).getUploadAddress(),
							HomeFragment.getPublishUploadAuth(fragment).getUploadAuth());
				}
			}
		} else {
			XToast.showError(msg);
		}
	}
}
