/*
 * Lists users with avatar, name, badges, age, sex icon and a button whose label shows whether the
 * user is blocked. The button's listener receives the user and the row's listener receives the
 * position. Block changes go through requestBlockChange, which is reached from the static helpers
 * changeBlockState and changeBlock. It ignores rapid repeat clicks, shows a loading dialog and
 * calls BTAccount.reportContent with a callback that holds the adapter, the user and the button.
 * The static getters give listener classes the context and the live user list.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener2.UserBlackClickListener;
import app.ui.listener2.UserBlackClickListener2;
import app.ui.listener2.BlockUserCallback;
import app.ui.listener2.UnblockUserCallback;

import java.util.ArrayList;
import java.util.List;

public class UserBlackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserInfo> users = new ArrayList<>();

    public UserBlackAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static entry into the private requestBlockChange for classes outside the adapter.
     */
    public static void changeBlockState(UserBlackAdapter adapter, TextView button, UserInfo user) {
        adapter.requestBlockChange(button, user);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        final UserInfo user = users.get(position);
        if (user == null) {
            return;
        }

        // The ic_header drawable shows while the avatar loads.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(user.getAvatar_300()))
                .into(userViewHolder.avatar);

        userViewHolder.nameText.setText(user.getName());

        // The two badges exclude each other. A beautyauth of 1 shows only the beauty tag, even
        // when realauth is also 1; the face tag needs realauth 1 with beautyauth not 1.
        boolean beautyTag = user.getBeautyauth() == 1;
        boolean faceTag = !beautyTag && user.getRealauth() == 1;
        userViewHolder.beautyTag.setVisibility(beautyTag ? View.VISIBLE : View.GONE);
        userViewHolder.faceTag.setVisibility(faceTag ? View.VISIBLE : View.GONE);
        // An owner_type of 2 shows the VIP icon; any other value hides it.
        userViewHolder.vipIcon.setVisibility(user.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // An age of 0 hides the field, although its text is still set to "0".
        userViewHolder.ageText.setVisibility(user.getAge() == 0 ? View.GONE : View.VISIBLE);
        userViewHolder.ageText.setText("" + user.getAge());
        // Sex 1 picks the male icon; any other value, including 0, picks the female icon.
        if (user.getSex() == 1) {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_male);
        } else {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_female);
        }
        // Blocked users get the unblock label and all others the block label, so the button names
        // the action a click would request.
        if (user.isIsblack()) {
            userViewHolder.blockButton.setText(R.string.str_unblock);
        } else {
            userViewHolder.blockButton.setText(R.string.str_block);
        }
        // The button's listener carries the user object; the row's listener only carries the
        // position.
        userViewHolder.blockButton.setOnClickListener(new UserBlackClickListener(this, user));
        userViewHolder.rootView.setOnClickListener(new UserBlackClickListener2(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_black, parent, false);
        return new UserViewHolder(itemView, viewType);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar, sexIcon;
        public TextView nameText, beautyTag, faceTag, ageText, distanceText, blockButton;
        public ImageView vipIcon;

        public UserViewHolder(View rootView, int position) {
            super(rootView);
            this.rootView = rootView;
            avatar = rootView.findViewById(R.id.iv_head);
            sexIcon = rootView.findViewById(R.id.iv_sex);
            nameText = rootView.findViewById(R.id.tv_name);
            beautyTag = rootView.findViewById(R.id.tv_beauty_tag);
            faceTag = rootView.findViewById(R.id.tv_face_tag);
            vipIcon = rootView.findViewById(R.id.iv_vip);
            ageText = rootView.findViewById(R.id.tv_age);
            distanceText = rootView.findViewById(R.id.tv_distance);
            blockButton = rootView.findViewById(R.id.tv_block);
        }
    }

    public void setData(List<UserInfo> users) {
        if (users == null) {
            return;
        }
        this.users.clear();
        this.users.addAll(users);
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Repeat clicks caught by NoDoubleClickUtils and a null user both return before the dialog
     * appears.
     */
    private void requestBlockChange(final TextView button, final UserInfo user) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (user == null) {
            return;
        }
        // The dialog is shown before the request and is not dismissed anywhere in this class.
        XLoadingDialog.with(context).show();
        // Flag 1 blocks a user who is not yet blocked and 0 unblocks a blocked one. The id is sent
        // as a decimal string, so account 42 goes as "42".
        if (!user.isIsblack()) {
            BTAccount.getInstance().reportContent(Long.toString(user.getAccount_id()), 1, new BlockUserCallback(this, user, button));
        } else {
            BTAccount.getInstance().reportContent(Long.toString(user.getAccount_id()), 0, new UnblockUserCallback(this, user, button));
        }
    }

    // Accessors used by the listener classes.
    public static Context getContext(UserBlackAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public static List<UserInfo> getUsers(UserBlackAdapter adapter) {
        return adapter.users;
    }

    /**
     * Forwards to requestBlockChange in the same way changeBlockState does.
     */
    public static void changeBlock(UserBlackAdapter adapter, TextView button, UserInfo user) {
        adapter.requestBlockChange(button, user);
    }
}
