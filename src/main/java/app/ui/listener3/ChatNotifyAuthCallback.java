package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.pushperm.ResultCallback;

/**
 * Debug-only notify-auth button: always lets the helper show its dialog.
 */
public class ChatNotifyAuthCallback implements ResultCallback {
    public final ChatFragment fragment;

    public ChatNotifyAuthCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreadlyOpened(String value) {
    }

    @Override
    public boolean onBeforeShowDialog(String value) {
        return true;
    }

    @Override
    public void onFailed(String value, ResultCallback.FailedType type) {
    }
}
