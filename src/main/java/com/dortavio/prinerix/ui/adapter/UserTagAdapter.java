/*
 * Shows AllLables.Lable entries as small tags, each a text label with an optional icon chosen by
 * the label's code. The two gender codes get an icon with 2 dip padding and a 2 dip gap before the
 * text. The three chat codes get an icon on a transparent background, and any other code hides the
 * icon. setData copies a list in, and binding reads it by position.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class UserTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AllLables.Lable> labels;
    public Context context;
    /**
     * These are the label codes matched in onBindViewHolder. CODE_UNUSED matches no branch there,
     * so it binds like any unknown code.
     */
    public static final int CODE_MALE = 202001;
    public static final int CODE_FEMALE = 202002;

    public static final int CODE_UNUSED = 203000;
    public static final int CODE_AUDIO_CHAT = 203001;
    public static final int CODE_VIDEO_CHAT = 203002;
    public static final int CODE_UNDERLINE = 203003;

    public UserTagAdapter(Context context) {
        this.labels = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_tag, parent, false);
        return new RadioViewHolder(layout, viewType);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioViewHolder = (RadioViewHolder) holder;

        AllLables.Lable data = labels.get(position);
        // A null entry leaves the holder as it was last bound.
        if (null == data) {
            return;
        }

        radioViewHolder.text.setText(data.getName());
        // The layout's own background, saved by the holder, is restored first. The three chat
        // codes swap it for a transparent one, and a recycled holder would otherwise keep that.
        radioViewHolder.itemView.setBackground(radioViewHolder.defaultBackground);
        // For example, code 202002 shows R.drawable.ic_female with 2 dip padding on each side and
        // sets the text 2 dip from the icon, while code 203001 shows R.drawable.icon_audio_chat
        // and clears the background.
        if(data.getCode() == CODE_FEMALE) {
            int padding = UtilSystem.dip2px(context, 2);
            radioViewHolder.icon.setPadding(padding, padding, padding, padding);
            radioViewHolder.icon.setVisibility(View.VISIBLE);
            radioViewHolder.icon.setImageResource(R.drawable.ic_female);
            // The cast requires the text view to sit in a RelativeLayout inside item_user_tag.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radioViewHolder.text.getLayoutParams();
            layoutParams.leftMargin = padding;
            radioViewHolder.text.setLayoutParams(layoutParams);
        } else if(data.getCode() == CODE_MALE) {
            int padding = UtilSystem.dip2px(context, 2);
            radioViewHolder.icon.setPadding(padding, padding, padding, padding);
            radioViewHolder.icon.setVisibility(View.VISIBLE);
            radioViewHolder.icon.setImageResource(R.drawable.ic_male);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radioViewHolder.text.getLayoutParams();
            layoutParams.leftMargin = padding;
            radioViewHolder.text.setLayoutParams(layoutParams);
        } else if(data.getCode() == CODE_AUDIO_CHAT) {
            radioViewHolder.icon.setVisibility(View.VISIBLE);
            radioViewHolder.icon.setImageResource(R.drawable.icon_audio_chat);
            radioViewHolder.itemView.setBackgroundResource(R.drawable.transparent);
        } else if(data.getCode() == CODE_VIDEO_CHAT) {
            radioViewHolder.icon.setVisibility(View.VISIBLE);
            radioViewHolder.icon.setImageResource(R.drawable.icon_video_chat);
            radioViewHolder.itemView.setBackgroundResource(R.drawable.transparent);
        } else if(data.getCode() == CODE_UNDERLINE) {
            radioViewHolder.icon.setVisibility(View.VISIBLE);
            radioViewHolder.icon.setImageResource(R.drawable.icon_underline);
            radioViewHolder.itemView.setBackgroundResource(R.drawable.transparent);
        } else {
            // Unknown codes hide the icon and keep the default background restored above.
            radioViewHolder.icon.setVisibility(View.GONE);
        }
    }

    public void setData(List<AllLables.Lable> labels) {
        // A null list is ignored. Otherwise the contents replace the current labels, with no
        // notify call made here.
        if (null == labels) {
            return;
        }

        this.labels.clear();
        this.labels.addAll(labels);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView icon;
        public TextView text;
        public Drawable defaultBackground;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            // Captured before any bind changes the background, so it holds the background the
            // layout was inflated with.
            defaultBackground = itemView.getBackground();
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

}
