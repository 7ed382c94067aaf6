/*
 * Second step of the avatar upload. On an OK/Success reply it shows the local picked file in the
 * header view, then fetches the account again and hands that reply to UserInfoRefreshResponse; any
 * other reply shows the server message.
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

public class HeadImageResponse implements IResponse<String> {
    public final AvatarPickResponse parent;

    public HeadImageResponse(AvatarPickResponse parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String result, String msg, String d) {
        if (parent.activity.isActivityDestroyed())
            return;

        if (TextUtils.equals(result, "OK") && TextUtils.equals(msg, "Success")) {
            // try-with-resources closes the stream. If the file cannot be opened or read, the
            // header image stays as it was and the account fetch still runs.
            try (FileInputStream foutput = new FileInputStream(parent.avatarPath)) {
                Bitmap bitmap = BitmapFactory.decodeStream(foutput);
                parent.activity.mHeadIv.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }
            BTAccount.getInstance().fetchAccount(new UserInfoRefreshResponse(this));
        } else {
            XToast.showError(msg);
        }
    }
}
