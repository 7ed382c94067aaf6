/*
 * Lists the sign-ups for one meeting and lets the viewer accept or reject the pending ones. Each
 * row shows the applicant's avatar, an optional image that is hidden when empty or when loading
 * fails, auth tags, a relative creation time and a message. Accept and reject only change the
 * in-memory sign_up_status (1 to 2, or 1 to 3) and rebind that row, which then shows the fixed,
 * disabled label. A row tap opens the applicant's UserDetailActivity. setData replaces the
 * contents without notifying the adapter.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dortavio.prinerix.trans.data.MeetingSignupInfo;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MeetingSignupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public long meetingId;
    public List<MeetingSignupInfo> signups = new ArrayList<>();

    public MeetingSignupAdapter(Context context, long id) {
        this.context = context;
        meetingId = id;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one item_meeting_signup layout, so a constant type is returned.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_signup, parent, false);
        return new MeetingViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder h = (MeetingViewHolder) holder;
        MeetingSignupInfo meetingSignupInfo = signups.get(position);
        // A null entry or a missing user returns early, and then no click listeners are set, so
        // the recycled holder keeps its old content and handlers.
        if (meetingSignupInfo == null) return;

        UserInfo userInfo = meetingSignupInfo.getUserInfo();
        if (userInfo == null) return;

        // Status 1 (pending) enables accept and shows reject. 2, 3 and 4 show a disabled label
        // with reject hidden. Other values leave the holder's previous button state.
        if (meetingSignupInfo.getSign_up_status() == 1) {
            h.action.setEnabled(true);
            h.action.setText(R.string.str_accept);
            h.reject.setVisibility(View.VISIBLE);
        } else if (meetingSignupInfo.getSign_up_status() == 2) {
            h.action.setEnabled(false);
            h.action.setText(R.string.str_signup_status_accepted);
            h.reject.setVisibility(View.GONE);
        } else if (meetingSignupInfo.getSign_up_status() == 3) {
            h.action.setEnabled(false);
            h.action.setText(R.string.str_signup_status_rejected);
            h.reject.setVisibility(View.GONE);
        } else if (meetingSignupInfo.getSign_up_status() == 4) {
            h.action.setEnabled(false);
            h.action.setText(R.string.str_meeting_status_finished);
            h.reject.setVisibility(View.GONE);
        }

        Glide.with(context).asBitmap()
                .placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_300()))
                .into(h.avatar);

        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dip2px(context, 5.0F), 0));

        // An empty image skips the load entirely and hides the cover view.
        if (TextUtils.isEmpty(meetingSignupInfo.getImage())) {
            h.cover.setVisibility(View.GONE);
        } else {
            h.cover.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(meetingSignupInfo.getImage()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            // A failed load hides the cover. Returning false lets Glide carry on
                            // with its normal failure handling on the target.
                            h.cover.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the bitmap into the view as usual.
                            return false;
                        }
                    })
                    .into(h.cover);
        }

        h.name.setText(userInfo.getName());
        // The face tag is only shown when the beauty tag is not
        boolean beautyHidden = userInfo.getBeautyauth() != 1;
        boolean realHidden = !beautyHidden || (userInfo.getRealauth() != 1);
        h.beautyTag.setVisibility(beautyHidden ? View.GONE : View.VISIBLE);
        h.faceTag.setVisibility(realHidden ? View.GONE : View.VISIBLE);

        h.vipIcon.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);

        // Parses only the first 19 characters of created_at in the yyyy-MM-ddTHH:mm:ss shape. The
        // appended "Z" sits past the pattern and is ignored, and with no zone set, the time is
        // read in the device's default zone. A null, short or malformed value lands in the catch
        // and clears the time.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date now = sd.parse(meetingSignupInfo.getCreated_at().substring(0,19) + "Z");
            h.time.setText(TimeCountUtil.formatTimeAgo(now));
        } catch (Exception e) {
            h.time.setText("");
        }

        h.detail.setText(meetingSignupInfo.getLeav_message());

        h.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a pending (status 1) sign-up can be accepted. It becomes 2, and the rebind
                // then shows the disabled "accepted" label.
                if (meetingSignupInfo.getSign_up_status() == 1) {
                    meetingSignupInfo.setSign_up_status(2);
                    // Uses the holder's current adapter position, so the right row is refreshed
                    // even if items moved since binding.
                    notifyItemChanged(h.getAdapterPosition());
                }
            }
        });
        h.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meetingSignupInfo.getSign_up_status() == 1) {
                    // Rejecting likewise works only from status 1 and sets it to 3.
                    meetingSignupInfo.setSign_up_status(3);
                    notifyItemChanged(h.getAdapterPosition());
                }
            }
        });

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap looks up the sign-up at the position captured during binding.
                openUserDetail(signups.get(position));
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they follow the index rather than the sign-up.
        return position;
    }

    @Override
    public int getItemCount() {
        return signups.size();
    }

    /**
     * A null argument keeps the current list. Callers must notify the adapter after this call.
     */
    public void setData(List<MeetingSignupInfo> items) {
        if (items == null) return;
        signups.clear();
        signups.addAll(items);
    }

    /**
     * Reads getUserInfo() again at tap time. Binding only sets this listener after finding a
     * non-null user.
     */
    private void openUserDetail(MeetingSignupInfo signupInfo) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("uid", Long.toString(signupInfo.getUserInfo().getAccount_id()));
        intent.putExtra("user_info", signupInfo.getUserInfo());
        context.startActivity(intent);
    }

    /**
     * A separate nested holder class, distinct from MeetingAdapter.MeetingViewHolder despite the
     * shared name. It caches the item_meeting_signup child views, including the reject button.
     */
    public static class MeetingViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView avatar;
        public ImageView cover;
        public TextView name;
        public TextView beautyTag;
        public TextView faceTag;
        public ImageView vipIcon;
        public TextView action;
        public TextView reject;
        public TextView time;
        public TextView detail;

        public MeetingViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.iv_head);
            cover = itemView.findViewById(R.id.iv_thumb);
            name = itemView.findViewById(R.id.tv_name);
            beautyTag = itemView.findViewById(R.id.tv_beauty_tag);
            faceTag = itemView.findViewById(R.id.tv_face_tag);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            action = itemView.findViewById(R.id.tv_action);
            reject = itemView.findViewById(R.id.tv_reject);
            time = itemView.findViewById(R.id.tv_time);
            detail = itemView.findViewById(R.id.tv_detail);

        }
    }
}
