/*
 * Handles the upload credentials for the image side of a publish and joins them with the video
 * side held by the fragment. This class and PublishUploadResponseAlt each save their own
 * credentials and flag, then check the other's flag. Whichever succeeds second calls publish, with
 * video fields from getUploadAuth and image fields from getPublishUploadAuth.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPublish;

public class PublishUploadResponse implements IResponse<UploadAuth> {
	public final HomeFragment fragment;
	public final LogicPublish.PublishInfo publishInfo;
	public final String title;

	public PublishUploadResponse(HomeFragment fragment, LogicPublish.PublishInfo publishInfo, String title) {
		this.fragment = fragment;
		this.publishInfo = publishInfo;
		this.title = title;
	}

	@Override
	public void onResponse(String code, String msg, UploadAuth uploadAuth) {
		if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
			// With null credentials or no publish view, this response leaves the flag unset and
			// does not publish.
			if (uploadAuth != null && HomeFragment.getPublishView(fragment) != null) {
				HomeFragment.setPublishing(fragment, true);
				HomeFragment.setPublishUploadAuth(fragment, uploadAuth);
				// If the video credentials arrived first, isUploading is already true and this
				// call publishes. If not, the Alt response publishes once it sees the flag set
				// here.
				if (HomeFragment.isUploading(fragment)) {
					HomeFragment.getPublishView(fragment).publish(publishInfo.getBody(), title,
							HomeFragment.getUploadAuth(fragment).getVideoId(),
							HomeFragment.getUploadAuth(fragment).getUploadAddress(),
							HomeFragment.getUploadAuth(fragment).getUploadAuth(),
							publishInfo.getUrl(), publishInfo.getTitle(),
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
