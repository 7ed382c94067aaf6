/*
 * Binds a list of meetings into RecyclerView cards and shows each one either as the signed-in
 * user's own meeting or as someone else's. onBindViewHolder works out ownership by comparing the
 * meeting's user info with the account from BTAccount. A meeting with no owner falls back to the
 * signed-in account, and the result is written back into the meeting. The owner flag then sets the
 * status text and the action button, and it decides where taps go: owners reach
 * MeetingIStartActivity, while others get MeetingDetailActivity, a DatingTaDialog to sign up, or a
 * RongIM private chat. setData only swaps the list contents, so callers must notify the adapter
 * themselves.
 */
package com.dortavio.prinerix.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.MeetingDetailActivity;
import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, Glide loads and starting activities; handleAction casts it to Activity,
     * so it must be an Activity whenever a non-owner can tap the sign-up action.
     */
    public Context context;
    /**
     * Backing list for the rows; setData refills it in place rather than replacing the reference.
     */
    public List<MeetingInfo> meetings = new ArrayList<>();

    public MeetingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one item_meeting layout, so a constant type is returned.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        return new MeetingViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder h = (MeetingViewHolder) holder;
        // A null entry returns before any view is touched, so a recycled holder keeps whatever it
        // last showed.
        MeetingInfo meetingInfo = meetings.get(position);
        if (meetingInfo == null) return;

        // A meeting without owner info is treated as one started by the logged-in account
        boolean ownerInfo;
        UserInfo userInfo = meetingInfo.getUserInfo();
        // An account id of 0 counts the same as missing owner info.
        if (userInfo == null || userInfo.getAccount_id() == 0) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                ownerInfo = true;
                userInfo = new UserInfo();
                // Copies the signed-in account into a fresh UserInfo through its JSON form, so the
                // card shows the user's own name and avatar in the owner layout.
                userInfo.fromJson(account.toJson());
            } else {
                ownerInfo = false;
                // With nobody signed in, an empty UserInfo is used and the card takes the
                // non-owner layout.
                userInfo = new UserInfo();
            }
        } else {
            Account account = BTAccount.getInstance().getAccount();
            // Ownership holds only when the meeting's account id equals the signed-in account's
            // id.
            if (account != null && account.getAccount_id() == userInfo.getAccount_id())
                ownerInfo = true;
            else
                ownerInfo = false;
        }
        // Stores the resolved user back on the list entry, which handleAction later reads through
        // getUserInfo() for the chat target.
        meetingInfo.setUserInfo(userInfo);

        if (ownerInfo) {
            h.action.setVisibility(View.GONE);
            h.signUpCountLayout.setVisibility(View.VISIBLE);
            h.signUpCount.setText(meetingInfo.getSign_up_count() + "");
            // Only status 1 (in progress) and 3 (finished) set the status text and colour. Any
            // other value clears the status text.
            switch (meetingInfo.getStatus()) {
                case 1:
                    h.status.setText(R.string.str_meeting_status_inprogress);
                    h.status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                    break;
                case 3:
                    h.status.setText(R.string.str_meeting_status_finished);
                    h.status.setTextColor(context.getResources().getColor(R.color.grayText));
                    break;
                default:
                    h.status.setText("");
                    break;
            }
        } else {
            // Non-owners see the action button instead of the sign-up count.
            h.action.setVisibility(View.VISIBLE);
            h.signUpCountLayout.setVisibility(View.GONE);
            h.signUpCount.setText("");
            // Status 0 (not signed up) offers sign-up, and 1 to 4 show the sign-up state with a
            // contact action. Any other value matches no case and leaves the status and action
            // text from this holder's previous binding.
            switch (meetingInfo.getSign_up_status()) {
                case 0:
                    h.status.setText("");
                    h.action.setText(R.string.str_sign_up);
                    break;
                case 1:
                    h.status.setText(R.string.str_signup_status_waiting);
                    h.status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                    h.action.setText(R.string.str_contract_ta);
                    break;
                case 2:
                    h.status.setText(R.string.str_signup_status_accepted);
                    h.status.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    h.action.setText(R.string.str_contract_ta);
                    break;
                case 3:
                    h.status.setText(R.string.str_signup_status_rejected);
                    h.status.setTextColor(context.getResources().getColor(R.color.grayText));
                    h.action.setText(R.string.str_contract_ta);
                    break;
                case 4:
                    h.status.setText(R.string.str_meeting_status_finished);
                    h.status.setTextColor(context.getResources().getColor(R.color.grayText));
                    h.action.setText(R.string.str_contract_ta);
                    break;
            }
        }

        Glide.with(context).asBitmap()
                .placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_300()))
                .into(h.avatar);

        // Centre-crops the cover, then rounds its corners with a 5dp radius converted to pixels
        // and no margin.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dip2px(context, 5.0F), 0));
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(meetingInfo.getCover()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(h.cover);

        h.name.setText(userInfo.getName());
        // The face tag is only shown when the beauty tag is not
        boolean beautyHidden = userInfo.getBeautyauth() != 1;
        // Example: beautyauth 1 gives beautyHidden false, so realHidden is true whatever realauth
        // is. Beautyauth 0 with realauth 1 shows only the face tag.
        boolean realHidden = !beautyHidden || (userInfo.getRealauth() != 1);
        h.beautyTag.setVisibility(beautyHidden ? View.GONE : View.VISIBLE);
        h.faceTag.setVisibility(realHidden ? View.GONE : View.VISIBLE);
        // Owner type 2 shows the VIP icon.
        h.vipIcon.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);

        // Sex 1 shows the male icon, and every other value, including 0, shows the female icon.
        if (userInfo.getSex() == 1) {
            h.sexIcon.setImageResource(R.drawable.ic_male);
        } else {
            h.sexIcon.setImageResource(R.drawable.ic_female);
        }
        h.age.setText(userInfo.getAge() + "");
        h.profession.setText(userInfo.getProfession() + "");
        // Joins topic names with "、", so topics A, B and C become "A、B、C". A null topic list
        // leaves the view's previous text in place.
        String topicString = "";
        if (meetingInfo.getTopic() != null) {
            for (int i = 0; i < meetingInfo.getTopic().size(); i++) {
                topicString += (meetingInfo.getTopic().get(i).getName());
                if (i < meetingInfo.getTopic().size() - 1)
                    topicString += "、";
            }
            h.meetingTopics.setText(topicString);
        }

        if (meetingInfo.getAsk() != null) {
            // Reuses the same builder string for the ask names. An empty list yields "", which
            // shows the "no special ask" text instead.
            topicString = "";
            for (int i = 0; i < meetingInfo.getAsk().size(); i++) {
                topicString += (meetingInfo.getAsk().get(i).getName());
                if (i < meetingInfo.getAsk().size() - 1)
                    topicString += "、";
            }
            if (TextUtils.isEmpty(topicString))
                h.ask.setText(R.string.str_no_special_ask);
            else
                h.ask.setText(topicString);
        }
        // Shows the day and the slot_down value separated by one space.
        h.time.setText(meetingInfo.getDay() + " " + meetingInfo.getSlot_down());
        h.position.setText(meetingInfo.getPosition());
        h.detail.setText(meetingInfo.getDetail());

        // At click time this looks up the meeting at the position captured during binding and
        // passes along the owner flag computed above.
        h.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(v, meetings.get(position), ownerInfo);
            }
        });
        // A final copy is needed because userInfo is reassigned above and anonymous listeners can
        // only capture effectively final locals.
        final UserInfo headUserInfo = userInfo;
        h.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                // Sends the account id as a string under "uid" and the whole user object under
                // "user_info".
                intent.putExtra("uid", Long.toString(headUserInfo.getAccount_id()));
                intent.putExtra("user_info", headUserInfo);
                context.startActivity(intent);
            }
        });
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(meetings.get(position), ownerInfo);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they follow the index rather than the meeting.
        return position;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    /**
     * A null argument is ignored and keeps the current list. Nothing here calls
     * notifyDataSetChanged.
     */
    public void setData(List<MeetingInfo> items) {
        if (items == null) return;
        meetings.clear();
        meetings.addAll(items);
    }

    /**
     * Handles the card's action button. An owner opens the same management screen as a card tap. A
     * non-owner with sign_up_status 0 gets the sign-up dialog centred over the tapped view, and
     * any other status opens a private chat with the meeting's owner.
     */
    private void handleAction(View v, MeetingInfo meetingInfo, boolean ownerInfo) {
        if (ownerInfo) {
            Intent intent = new Intent(context, MeetingIStartActivity.class);
            intent.putExtra("meeting_info", meetingInfo);
            context.startActivity(intent);
        } else {
            if (meetingInfo.getSign_up_status() == 0) {
                // The cast throws ClassCastException if the adapter was built with a non-Activity
                // context.
                DatingTaDialog finishDialog = new DatingTaDialog((Activity) context);
                finishDialog.bindMeetingInfo(meetingInfo);
                finishDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
            } else {
                io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(
                        meetingInfo.getUserInfo().getAccount_id() + "",
                        meetingInfo.getUserInfo().getName(),
                        Uri.parse(meetingInfo.getUserInfo().getAvatar_300()));
                // Updates RongIM's cached id, name and avatar for the owner before the chat opens,
                // so the conversation shows them.
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                        meetingInfo.getUserInfo().getAccount_id() + "", meetingInfo.getUserInfo().getName());
            }
        }
    }

    /**
     * Handles a tap on the whole card, sending owners to their meeting management screen and
     * everyone else to the read-only detail screen.
     */
    private void openDetail(MeetingInfo meetingInfo, boolean ownerInfo) {
        if (ownerInfo) {
            Intent intent = new Intent(context, MeetingIStartActivity.class);
            intent.putExtra("meeting_info", meetingInfo);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MeetingDetailActivity.class);
            intent.putExtra("meeting_info", meetingInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Looks up the item_meeting child views once per holder so onBindViewHolder can set them
     * without repeated findViewById calls.
     */
    public static class MeetingViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView avatar;
        public ImageView cover;
        public ImageView sexIcon;
        public TextView name;
        public TextView beautyTag;
        public TextView faceTag;
        public ImageView vipIcon;
        public TextView age;
        public TextView profession;
        public TextView meetingTopics;
        public TextView ask;
        public TextView action;
        public TextView time;
        public TextView status;
        public RelativeLayout signUpCountLayout;
        public TextView signUpCount;
        public TextView position;
        public TextView detail;

        public MeetingViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.iv_head);
            cover = itemView.findViewById(R.id.iv_thumb);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            name = itemView.findViewById(R.id.tv_name);
            beautyTag = itemView.findViewById(R.id.tv_beauty_tag);
            faceTag = itemView.findViewById(R.id.tv_face_tag);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            age = itemView.findViewById(R.id.tv_age);
            profession = itemView.findViewById(R.id.tv_profession);
            meetingTopics = itemView.findViewById(R.id.tv_meeting);
            ask = itemView.findViewById(R.id.tv_ask);
            action = itemView.findViewById(R.id.tv_action);
            time = itemView.findViewById(R.id.tv_time);
            position = itemView.findViewById(R.id.tv_position);
            detail = itemView.findViewById(R.id.tv_detail);
            status = itemView.findViewById(R.id.tv_status);
            signUpCountLayout = itemView.findViewById(R.id.rl_sign_up_count);
            signUpCount = itemView.findViewById(R.id.tv_sign_up_count);
        }
    }
}
