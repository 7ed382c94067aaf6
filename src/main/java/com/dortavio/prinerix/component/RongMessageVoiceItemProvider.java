/*
 * Provides the chat-list view for VoiceMessage content, sharing playback state with the global
 * AudioPlayManager. bindView works out whether this row's voice is the one now playing and sets
 * the icon to match. onItemClick stops any current playback and, unless the tap was on that same
 * voice, starts this one with a VoicePlayListener bound to the tapped row's holder. That listener
 * switches the icon through setPlaying as playback starts, stops or finishes.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

/**
 * Renders voice messages as a bubble with a speaker icon and the length in seconds. A tap plays the
 * voice, or stops it when it is the one playing.
 */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class RongMessageVoiceItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
    public final Context mContext;

    public RongMessageVoiceItemProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, and the three views are cached in a holder tag for reuse.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_voice_message_ex, null);
        ViewHolder holder = new ViewHolder();
        holder.voiceLayout = view.findViewById(R.id.rl_voice);
        holder.voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
        holder.durationText = (TextView) view.findViewById(R.id.tv_voice_second);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VoiceMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Views are recycled, so the bubble is set again for both directions on every bind.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.voiceLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.voiceLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Duration is shown as whole seconds with a double quote, e.g. 12 becomes 12".
        holder.durationText.setText(String.format("%d\"", content.getDuration()));
        // A row counts as playing only when something is playing and its non-null URI equals the
        // playing URI. A recycled row showing another voice therefore gets the static icon.
        boolean playing = AudioPlayManager.getInstance().isPlaying() && content.getUri() != null
                && content.getUri().equals(AudioPlayManager.getInstance().getPlayingUri());
        setPlaying(holder, playing);
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        // Returns null; summaries come from the overload that takes a Context.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, VoiceMessage data) {
        return new SpannableString(context.getString(R.string.rc_message_content_voice));
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // A voice without a URI cannot be played, so the tap does nothing.
        if (content == null || content.getUri() == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        Uri uri = content.getUri();
        // Works as a toggle: tapping the voice that is playing only stops it.
        if (AudioPlayManager.getInstance().isPlaying()) {
            boolean same = uri.equals(AudioPlayManager.getInstance().getPlayingUri());
            // Any current playback is stopped before a new one starts, so only one voice plays at
            // a time.
            AudioPlayManager.getInstance().stopPlay();
            if (same) {
                return;
            }
        }
        // Playback is refused, with a toast, when audio is in VOIP mode and not in normal mode.
        Context context = view.getContext();
        if (!AudioPlayManager.getInstance().isInNormalMode(context) && AudioPlayManager.getInstance().isInVOIPMode(context)) {
            XToast.showPlain(context.getString(R.string.rc_voip_occupying));
            return;
        }
        // The listener holds the tapped row's holder, so icon changes go to that row.
        AudioPlayManager.getInstance().startPlay(context, uri, new VoicePlayListener(holder));
    }

    private static void setPlaying(ViewHolder holder, boolean playing) {
        if (playing) {
            // A fresh drawable is loaded on each call. The instanceof check is there because only
            // an AnimationDrawable can be started.
            Drawable drawable = holder.voiceIcon.getResources().getDrawable(R.drawable.rc_an_voice_receive);
            holder.voiceIcon.setImageDrawable(drawable);
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            // The static icon is shown for every non-playing state.
            holder.voiceIcon.setImageResource(R.drawable.rc_ic_voice_receive);
        }
    }

    /**
     * Caches the bubble, the icon and the seconds label.
     */
    private static class ViewHolder {
        public View voiceLayout;
        public ImageView voiceIcon;
        public TextView durationText;
    }

    // switches the row's icon between the animation and the static icon while the voice plays
    private static class VoicePlayListener implements IAudioPlayListener {
        public final ViewHolder holder;

        public VoicePlayListener(ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Sets the animation once playback has actually begun.
         */
        @Override
        public void onStart(Uri uri) {
            setPlaying(holder, true);
        }

        @Override
        public void onStop(Uri uri) {
            // Both a stop and a natural end restore the static icon.
            setPlaying(holder, false);
        }

        @Override
        public void onComplete(Uri uri) {
            setPlaying(holder, false);
        }
    }
}
