/*
 * Adds a voice-call button to the private-chat input panel and carries an outgoing call through
 * three steps. First, onClick records the peer id and shows a confirm prompt whose OK button is
 * handed to AudioCallClickListener. Next, requestAudioCall sends a server request with
 * AudioPermissionCallback attached. Last, startAudioActivity opens the call screen. targetId is
 * the state these steps share, so onClick has to run before either later method. The static
 * methods give helper classes that hold a plugin instance a way to reach its private members.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.tlink.prinerix.R;

import app.rong.callback.AudioCallClickListener;
import app.rong.callback.AudioPermissionCallback;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;

/**
 * Voice-call entry of the chat input panel. A tap shows the call prompt; confirming it asks the
 * server to accept the call price, and only then does the call screen open.
 */
public class RongAudioPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Peer id of the current chat, overwritten on every tap. requestAudioCall parses it as a long
     * and startAudioActivity sends it as the call target, so it must already hold a numeric id
     * when either runs.
     */
    private String targetId;

    public static String getTargetId(RongAudioPlugin plugin) {
        return plugin.targetId;
    }

    public static void startAudioActivity(RongAudioPlugin plugin, Fragment fragment, RongExtension extension) {
        plugin.startAudioActivity(fragment, extension);
    }

    public static void requestAudioCall(RongAudioPlugin plugin, Fragment fragment, RongExtension extension) {
        plugin.requestAudioCall(fragment, extension);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_audio_chat);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_audio);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // Captured before anything else so the later steps act on the peer of the chat where the
        // button was tapped, not an earlier one.
        targetId = extension.getTargetId();
        PromptWindow window = new PromptWindow(fragment.getActivity());
        window.showTitle(fragment.getString(R.string.str_tips));
        window.showContent(fragment.getString(R.string.rc_voip_audio_call_tips));
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(fragment.getString(R.string.str_confirm));
        window.showCancelButton(fragment.getString(R.string.str_cancel));
        window.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The OK listener is attached only after the window is shown. It receives the window,
        // fragment and extension, so the next step has the same fragment and extension this click
        // had.
        window.getOkButton().setOnClickListener(new AudioCallClickListener(this, window, fragment, extension));
    }

    /**
     * Acknowledges the call price for the peer; AudioPermissionCallback opens the call when the
     * server accepts.
     */
    private void requestAudioCall(Fragment fragment, RongExtension extension) {
        // Long.parseLong throws NumberFormatException when targetId is null or not a decimal
        // number, so this relies on onClick having stored a numeric peer id.
        BTMarket.getInstance().reportUsageTime(Long.parseLong(targetId), 0, 0, new AudioPermissionCallback(this, fragment, extension));
    }

    private void startAudioActivity(Fragment fragment, RongExtension extension) {
        Intent intent = new Intent();
        // The call screen is named by its class string rather than a class reference. No NEW_TASK
        // flag is needed because the start goes through the fragment's activity.
        intent.setClassName(fragment.getActivity().getPackageName(), "com.dortavio.prinerix.ui.activity.AudioCallActivity");
        // The conversation type travels as its lower-cased name, and targetId comes from the
        // field, not from the extension.
        intent.putExtra("conversationType", extension.getConversationType().getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", "ACTION_OUTGOING_CALL");
        intent.putExtra("mediaType", "audio");
        fragment.getActivity().startActivity(intent);
    }
}
