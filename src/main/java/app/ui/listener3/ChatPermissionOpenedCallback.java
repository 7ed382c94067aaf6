package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.pushperm.ResultCallback;

/**
 * Banner tap: the helper's dialog leads to the settings; the banner hides once the permission is
 * open.
 */
public class ChatPermissionOpenedCallback implements ResultCallback {
    public final ChatFragment fragment;

    public ChatPermissionOpenedCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreadlyOpened(String value) {
        if (fragment.isDestroyed()) return;
        fragment.mNotifyRl.setVisibility(View.GONE);
    }

    @Override
    public boolean onBeforeShowDialog(String value) {
        return true;
    }

    @Override
    public void onFailed(String value, ResultCallback.FailedType type) {
    }
}
