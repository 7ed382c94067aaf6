package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.pushperm.ResultCallback;

/**
 * Banner check: the push-permission banner shows only when the check fails.
 */
public class ChatPermissionFailedCallback implements ResultCallback {
    public final ChatFragment fragment;

    public ChatPermissionFailedCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreadlyOpened(String value) {
        if (fragment.isDestroyed()) return;
        fragment.mNotifyRl.setVisibility(View.GONE);
    }

    @Override
    public boolean onBeforeShowDialog(String value) {
        // The banner is shown instead of the helper's dialog.
        return false;
    }

    @Override
    public void onFailed(String value, ResultCallback.FailedType type) {
        if (fragment.isDestroyed()) return;
        fragment.mNotifyRl.setVisibility(View.VISIBLE);
    }
}
