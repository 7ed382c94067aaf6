/*
 * Handles the server reply to an avatar upload made by the registration-info callback. On success
 * it decodes the owner's local image file into the activity's avatar view, tags the view with the
 * given image tag, and then asks the account singleton to refetch the account. On failure it shows
 * the server message as an error toast.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AvatarUploadResponse implements IResponse<String> {
    public final RegisterInfoUploadCallback owner;
    public final String imageTag;

    public AvatarUploadResponse(RegisterInfoUploadCallback owner, String imageTag) {
        this.owner = owner;
        this.imageTag = imageTag;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        // The reply can arrive after the screen is gone, so its views are left alone then.
        if (owner.activity.isActivityDestroyed()) {
            return;
        }
        // Both strings must match exactly; any other pair, including a null code or message, takes
        // the error branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // If the file is missing or unreadable, the avatar view stays as it was, but the
            // account refetch below still runs.
            try (FileInputStream in = new FileInputStream(owner.imagePath)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                owner.activity.mUIDIv.setImageBitmap(bitmap);
                owner.activity.mUIDIv.setTag(imageTag);
            } catch (FileNotFoundException ignored) {
            } catch (IOException ignored) {
            }
            BTAccount.getInstance().fetchAccount(null);
        } else {
            XToast.showError(message);
        }
    }
}
