/*
 * Shows user profiles as full cards in a RecyclerView, one card per UserInfo, all inflated from
 * one item layout. setData copies the caller's list into userList, which getItemCount and every
 * bind read by position, and the static getters hand that same list and context to other code.
 * Each bind loads pictures through Glide and sets badges, label lists and photo views from the
 * profile. It also reads guide flags from PreferenceManager and the like allowance from the
 * BTAccount singleton, then attaches fresh click listeners that carry this adapter and the
 * position or holder. Because holders are recycled, most visibility settings are written on both
 * branches so a reused card does not keep the previous user's state.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.DiscoverFollowClickListener;
import app.ui.listener2.DiscoverGreetClickListener;
import app.ui.listener2.DiscoverBlockClickListener;
import app.ui.listener2.DiscoverUserDetailClickListener;
import app.ui.listener2.DiscoverUserDynamicClickListener;
import app.ui.listener2.DiscoverGuideShowListener;
import app.ui.listener2.DiscoverGuideDismissListener;
import app.ui.listener2.DiscoverGuideClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list read by every bind; setData changes it in place, so the reference handed out by
     * getUserList stays the same object.
     */
    public List<UserInfo> userList = new ArrayList<>();
    /**
     * Set once in the constructor and used for Glide requests, preference reads, dp conversion and
     * the nested adapters.
     */
    public Context context;

    public DiscoverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own context field, not a copy.
     */
    public static Context getContext(DiscoverAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live userList itself, so changes made through it alter what getItemCount and
     * onBindViewHolder see, with no notify call involved.
     */
    public static List<UserInfo> getUserList(DiscoverAdapter adapter) {
        return adapter.userList;
    }

    /**
     * A null argument is ignored and the previous items stay; an empty list clears all cards. No
     * notify method is called here, so the caller must notify the adapter afterwards for the
     * RecyclerView to redraw.
     */
    public void setData(List<UserInfo> userinfoList) {
        if (userinfoList == null) {
            return;
        }
        // Passing the list returned by getUserList empties it, since clear runs first and addAll
        // then copies the now empty list.
        userList.clear();
        userList.addAll(userinfoList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover, parent, false);
        RecyclerView.ViewHolder holder = new UserSquareViewHolder(view, viewType);
        return holder;
    }

    /**
     * The id is the position, so it stays with the slot rather than with a user when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Always 1, so every position shares one holder type and one recycled pool; the value is
     * passed on to the holder constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Position must be within userList, else get throws IndexOutOfBoundsException. Every part of
     * the card is rewritten here because the holder may still show another user.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, because onCreateViewHolder only creates UserSquareViewHolder.
        UserSquareViewHolder userSquareViewHolder = (UserSquareViewHolder) holder;

        // init data
        MultiTransformation multi = new MultiTransformation(new CenterCrop());
        // The placeholder colour comes from the profile's hue string with 0x replaced by #, e.g.
        // 0xFFAA00 becomes #FFAA00; a null or empty hue falls back to #E8E8E8. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse, which would abort the
        // whole bind.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(userList.get(position).getShowphoto_hue()) ? "#E8E8E8" : userList.get(position).getShowphoto_hue().replace("0x", "#"))));
        // The cover photo goes into thumbImage with a center crop; the same transformation object
        // is reused for the extra pictures below.
        requestBuilder.load(new MyGlideUrl(userList.get(position).getShowphoto()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(userSquareViewHolder.thumbImage);
        // The avatar uses its own builder with the header drawable as placeholder and no crop
        // transformation.
        RequestBuilder<Bitmap> avatarBuilder = Glide.with(context).asBitmap().placeholder(R.drawable.ic_header);
        avatarBuilder.load(new MyGlideUrl(userList.get(position).getAvatar_168())).into(userSquareViewHolder.avatarView);

        // The beauty badge wins over the face badge: beautyauth 1 with realauth 1 shows only
        // beautyTagView, beautyauth 0 with realauth 1 shows only faceTagView, and otherwise both
        // are hidden.
        int beautyVisible = userList.get(position).getBeautyauth() == 1 ? 1 : 0;
        int faceVisible = (beautyVisible != 1 && userList.get(position).getRealauth() == 1) ? 1 : 0;
        userSquareViewHolder.beautyTagView.setVisibility(beautyVisible == 1 ? View.VISIBLE : View.GONE);
        userSquareViewHolder.faceTagView.setVisibility(faceVisible == 1 ? View.VISIBLE : View.GONE);
        // The VIP icon shows only when owner_type is exactly 2.
        userSquareViewHolder.vipView.setVisibility(userList.get(position).getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // The online icon is hidden on every bind, whatever the profile holds.
        userSquareViewHolder.onlineView.setVisibility(View.GONE);

        //引导
        boolean showGuide = PreferenceManager.getInstance(context).getBoolean2("GuideDiscover1", true);
        // Both guide flags default to true when never stored, so until GuideDiscover1 is written,
        // guide1 shows on every card.
        boolean showGuide2 = PreferenceManager.getInstance(context).getBoolean2("GuideDiscover3", true);
        userSquareViewHolder.guide1Layout.setVisibility(showGuide ? View.VISIBLE : View.GONE);

        // If the account is null, the like button, its count badge and guide3 keep whatever
        // visibility the recycled holder last had.
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // likeView shows only while likes remain. The count badge is filled through
            // UnreadMsgUtils.show in both branches, but then set GONE in both, so it ends hidden
            // either way.
            if (account.getLike_times_left() > 0) {
                UnreadMsgUtils.show(userSquareViewHolder.likeCountView, account.getLike_times_left());

                userSquareViewHolder.likeView.setVisibility(View.VISIBLE);
                userSquareViewHolder.likeCountView.setVisibility(View.GONE);
            }else{
                UnreadMsgUtils.show(userSquareViewHolder.likeCountView, account.getLike_times_left());

                userSquareViewHolder.likeView.setVisibility(View.GONE);
                userSquareViewHolder.likeCountView.setVisibility(View.GONE);
            }

            // guide3 appears only once GuideDiscover1 is false, GuideDiscover3 is still true and
            // exactly 0 likes are left. For example, flags false and true with 0 likes left show
            // it, while the same flags with 3 likes left hide it.
            if (showGuide2 && !showGuide && account.getLike_times_left() == 0) {
                userSquareViewHolder.guide3Layout.setVisibility(View.VISIBLE);
            } else {
                userSquareViewHolder.guide3Layout.setVisibility(View.GONE);
            }
        }

        // Any sex value other than 1, including 0, gets the female icon.
        if (userList.get(position).getSex() == 1) {
            userSquareViewHolder.sexView.setImageResource(R.drawable.icon_male_white);
        } else {
            userSquareViewHolder.sexView.setImageResource(R.drawable.icon_female_white);
        }

        userSquareViewHolder.nameView.setText(userList.get(position).getName());
        // Concatenating with an empty string turns the int age into text; setText with a raw int
        // would be taken as a string resource id instead.
        userSquareViewHolder.ageView.setText("" + userList.get(position).getAge());
        // A null constellation or city would print as the text null after the separator, since
        // string concatenation does not skip null.
        userSquareViewHolder.constellationView.setText("· " + userList.get(position).getConstellation());
        userSquareViewHolder.cityView.setText("· " + userList.get(position).getCity());

        // Hometown uses INVISIBLE, so its row keeps its space when empty, while school uses GONE
        // and collapses; changing either shifts the card's layout.
        userSquareViewHolder.homeTownLayout.setVisibility(TextUtils.isEmpty(userList.get(position).getHome_town()) ? View.INVISIBLE : View.VISIBLE);
        userSquareViewHolder.schoolLayout.setVisibility(TextUtils.isEmpty(userList.get(position).getSchool()) ? View.GONE : View.VISIBLE);

        // Height is appended with cm and no check, so a value of 0 shows as 0cm.
        userSquareViewHolder.heightView.setText(userList.get(position).getHeigth() + "cm");
        // A null or empty profession shows the fixed placeholder text instead.
        userSquareViewHolder.professionView.setText(TextUtils.isEmpty(userList.get(position).getProfession()) ? "暂无" : userList.get(position).getProfession());

        userSquareViewHolder.homeTownView.setText(userList.get(position).getHome_town());
        userSquareViewHolder.schoolView.setText(userList.get(position).getSchool());

        // The four label sections follow one pattern: a non-null, non-empty list shows the section
        // and feeds a SCUserLableAdapter kept on the holder, while null or empty hides the whole
        // section. The layout manager and animator are replaced on every bind.
        if (userList.get(position).getUsuals() != null && userList.get(position).getUsuals().size() > 0) {
            userSquareViewHolder.usualsLayout.setVisibility(View.VISIBLE);
            userSquareViewHolder.usualsList.setLayoutManager(new LinearLayoutManager(context));
            userSquareViewHolder.usualsList.setItemAnimator(new DefaultItemAnimator());
            userSquareViewHolder.usualsList.setFocusableInTouchMode(false);
            // Created on the first bind of this holder and reused afterwards; later binds only
            // call setData on it and reattach it.
            if (userSquareViewHolder.usualsAdapter == null) {
                userSquareViewHolder.usualsAdapter = new SCUserLableAdapter(context);
            }
            userSquareViewHolder.usualsAdapter.setData(userList.get(position).getUsuals());
            userSquareViewHolder.usualsList.setAdapter(userSquareViewHolder.usualsAdapter);
            userSquareViewHolder.usualsList.setVisibility(View.VISIBLE);
        } else {
            userSquareViewHolder.usualsLayout.setVisibility(View.GONE);
        }

        if (userList.get(position).getLike_peculiarity() != null && userList.get(position).getLike_peculiarity().size() > 0) {
            userSquareViewHolder.likePeculiarityLayout.setVisibility(View.VISIBLE);
            userSquareViewHolder.likePeculiarityList.setLayoutManager(new LinearLayoutManager(context));
            userSquareViewHolder.likePeculiarityList.setItemAnimator(new DefaultItemAnimator());
            userSquareViewHolder.likePeculiarityList.setFocusableInTouchMode(false);
            if (userSquareViewHolder.likePeculiarityAdapter == null) {
                userSquareViewHolder.likePeculiarityAdapter = new SCUserLableAdapter(context);
            }
            userSquareViewHolder.likePeculiarityAdapter.setData(userList.get(position).getLike_peculiarity());
            userSquareViewHolder.likePeculiarityList.setAdapter(userSquareViewHolder.likePeculiarityAdapter);
            userSquareViewHolder.likePeculiarityList.setVisibility(View.VISIBLE);
        } else {
            userSquareViewHolder.likePeculiarityLayout.setVisibility(View.GONE);
        }

        if (userList.get(position).getWish() != null && userList.get(position).getWish().size() > 0) {
            userSquareViewHolder.wishLayout.setVisibility(View.VISIBLE);
            userSquareViewHolder.wishList.setLayoutManager(new LinearLayoutManager(context));
            userSquareViewHolder.wishList.setItemAnimator(new DefaultItemAnimator());
            userSquareViewHolder.wishList.setFocusableInTouchMode(false);
            if (userSquareViewHolder.wishAdapter == null) {
                userSquareViewHolder.wishAdapter = new SCUserLableAdapter(context);
            }
            userSquareViewHolder.wishAdapter.setData(userList.get(position).getWish());
            userSquareViewHolder.wishList.setAdapter(userSquareViewHolder.wishAdapter);
            userSquareViewHolder.wishList.setVisibility(View.VISIBLE);
        } else {
            userSquareViewHolder.wishLayout.setVisibility(View.GONE);
        }

        if (userList.get(position).getHobby() != null && userList.get(position).getHobby().size() > 0) {
            userSquareViewHolder.hobbyLayout.setVisibility(View.VISIBLE);
            userSquareViewHolder.hobbyList.setLayoutManager(new LinearLayoutManager(context));
            userSquareViewHolder.hobbyList.setItemAnimator(new DefaultItemAnimator());
            userSquareViewHolder.hobbyList.setFocusableInTouchMode(false);
            if (userSquareViewHolder.hobbyAdapter == null) {
                // Only the hobby adapter gets setLightTheme(false), and only when it is first
                // created, so the setting carries over on the reused adapter.
                userSquareViewHolder.hobbyAdapter = new SCUserLableAdapter(context);
                userSquareViewHolder.hobbyAdapter.setLightTheme(false);
            }
            userSquareViewHolder.hobbyAdapter.setData(userList.get(position).getHobby());
            userSquareViewHolder.hobbyList.setAdapter(userSquareViewHolder.hobbyAdapter);
            userSquareViewHolder.hobbyList.setVisibility(View.VISIBLE);
        } else {
            userSquareViewHolder.hobbyLayout.setVisibility(View.GONE);
        }

        {
            // All five extra picture views are hidden first, so a recycled card keeps no pictures
            // from an earlier user; only those filled below become visible again.
            userSquareViewHolder.thumbImage2.setVisibility(View.GONE);
            userSquareViewHolder.thumbImage3.setVisibility(View.GONE);
            userSquareViewHolder.thumbImage4.setVisibility(View.GONE);
            userSquareViewHolder.thumbImage5.setVisibility(View.GONE);
            userSquareViewHolder.thumbImage6.setVisibility(View.GONE);

            if (userList.get(position).getPic() != null && userList.get(position).getPic().size() > 0) {
                // Index 0 is not drawn here, since thumbImage already shows getShowphoto. Indices
                // 1 to 5 go to thumbImage2 to thumbImage6, and the loop stops at index 6. A list
                // of 8 pictures therefore fills all five extra views, and indices 0, 6 and 7 are
                // not drawn.
                for (int i = 0; i < userList.get(position).getPic().size(); i++) {
                    MediaData picData = userList.get(position).getPic().get(i);
                    // This default is never used as is: index 0 continues, and every other path
                    // either reassigns it or breaks.
                    ImageView imageView = userSquareViewHolder.thumbImage;
                    if (i == 0) {
                        continue;
                    } else if (i == 1) {
                        imageView = userSquareViewHolder.thumbImage2;
                    } else if (i == 2) {
                        imageView = userSquareViewHolder.thumbImage3;
                    } else if (i == 3) {
                        imageView = userSquareViewHolder.thumbImage4;
                    } else if (i == 4) {
                        imageView = userSquareViewHolder.thumbImage5;
                    } else if (i == 5) {
                        imageView = userSquareViewHolder.thumbImage6;
                    } else {
                        break;
                    }
                    // An empty URL hides this view, but its height and its Glide load are still
                    // set below.
                    imageView.setVisibility(TextUtils.isEmpty(picData.getImage_url()) ? View.GONE : View.VISIBLE);

                    int width = picData.getWidth();
                    int height = picData.getHeight();
                    // Zero or negative sizes skip the ratio and use a fixed 300dp height, which
                    // also keeps a width of 0 away from divideDouble.
                    if (width > 0 && height > 0) {
                        double factor = MathHelper.divideDouble(height, width);
                        // The result of divideDouble(height, width) is clamped to 0.8 to 1.4
                        // before scaling 360dp: a result of 2.0 is lowered to 1.4, and 0.5 is
                        // raised to 0.8.
                        factor = Math.min(1.4f, factor);
                        factor = Math.max(0.8f, factor);
                        // Only the height changes; the width stays as the item layout defines it.
                        ViewGroup.LayoutParams vlp = imageView.getLayoutParams();
                        vlp.height = (int) MathHelper.multiplyDouble(UtilSystem.dp2px(context, 360f), factor);
                        imageView.setLayoutParams(vlp);
                    } else {
                        ViewGroup.LayoutParams vlp = imageView.getLayoutParams();
                        vlp.height = UtilSystem.dp2px(context, 300f);
                        imageView.setLayoutParams(vlp);
                    }

                    // Same hue-to-placeholder rule as the cover, with the same parseColor failure
                    // case, but using this picture's photo_hue.
                    RequestBuilder<Bitmap> requestBuilder1 = Glide.with(context).asBitmap().placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(picData.getPhoto_hue()) ? "#E8E8E8" : picData.getPhoto_hue().replace("0x", "#"))));
                    requestBuilder1.load(new MyGlideUrl(picData.getImage_url())).apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                }
            }
        }

        // A non-null, non-empty daily list shows the section, otherwise its layout is hidden.
        // Unlike the label sections, dynamicList's own visibility is not set here, only its parent
        // layout's.
        if (userList.get(position).getDaily_list() != null && userList.get(position).getDaily_list().size() > 0) {
            userSquareViewHolder.dynamicLayout.setVisibility(View.VISIBLE);
            // GridLayoutManager extends LinearLayoutManager, which is why it can be held in that
            // type; it lays out 3 columns with vertical orientation.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            userSquareViewHolder.dynamicList.setLayoutManager(linearLayoutManager);
            userSquareViewHolder.dynamicList.setItemAnimator(new DefaultItemAnimator());
            userSquareViewHolder.dynamicList.setFocusableInTouchMode(false);
            // ImageDisplayAdapter is created once per holder, like the label adapters, and only
            // receives new thumbs on later binds.
            if (userSquareViewHolder.dynamicAdapter == null) {
                userSquareViewHolder.dynamicAdapter = new ImageDisplayAdapter(context);
            }
            userSquareViewHolder.dynamicAdapter.setThumbs(userList.get(position).getDaily_list());
            userSquareViewHolder.dynamicList.setAdapter(userSquareViewHolder.dynamicAdapter);
        } else {
            userSquareViewHolder.dynamicLayout.setVisibility(View.GONE);
        }

        // New listener objects are made on every bind, each carrying this adapter and the position
        // of this bind; an item moved without a rebind keeps the old position in its listeners.
        userSquareViewHolder.questionView.setOnClickListener(new DiscoverFollowClickListener(DiscoverAdapter.this,position));
        userSquareViewHolder.likeView.setOnClickListener(new DiscoverGreetClickListener(DiscoverAdapter.this,position));
        userSquareViewHolder.dislikeView.setOnClickListener(new DiscoverBlockClickListener(DiscoverAdapter.this,position));
        userSquareViewHolder.thumbImage.setOnClickListener(new DiscoverUserDetailClickListener(DiscoverAdapter.this,position));
        userSquareViewHolder.dynamicLayout.setOnClickListener(new DiscoverUserDynamicClickListener(DiscoverAdapter.this,position));
        // The guide listeners receive the holder instead of a position, which gives them direct
        // access to this card's guide views.
        userSquareViewHolder.guide1Layout.setOnClickListener(new DiscoverGuideShowListener(DiscoverAdapter.this,userSquareViewHolder));
        userSquareViewHolder.guide2Layout.setOnClickListener(new DiscoverGuideDismissListener(DiscoverAdapter.this,userSquareViewHolder));
        userSquareViewHolder.guide3Layout.setOnClickListener(new DiscoverGuideClickListener(DiscoverAdapter.this,userSquareViewHolder));

        // Clears any rotation left on the reused item view, so each bound card starts upright.
        userSquareViewHolder.itemView.setRotation(0);
    }

    /**
     * Caches every subview of item_discover once per inflated card, together with the nested
     * adapters, which live as long as the holder and are created lazily by onBindViewHolder.
     */
    public static class UserSquareViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumbImage;
        public ImageView questionView;
        public ImageView likeView;
        public ImageView dislikeView;
        public TextView beautyTagView;
        public TextView faceTagView;
        public ImageView vipView;
        public ImageView avatarView;
        public ImageView onlineView;
        public ImageView sexView;
        public TextView nameView;
        public TextView ageView;
        public TextView constellationView;
        public TextView cityView;

        public ImageView thumbImage2;
        public ImageView thumbImage3;
        public ImageView thumbImage4;
        public ImageView thumbImage5;
        public ImageView thumbImage6;
        public RelativeLayout heightLayout;
        public RelativeLayout professionLayout;
        public RelativeLayout homeTownLayout;
        public RelativeLayout schoolLayout;
        public TextView heightView;
        public TextView professionView;
        public TextView homeTownView;
        public TextView schoolView;
        public RelativeLayout usualsLayout;
        public RecyclerView usualsList;
        public SCUserLableAdapter usualsAdapter;
        public RelativeLayout likePeculiarityLayout;
        public RecyclerView likePeculiarityList;
        public SCUserLableAdapter likePeculiarityAdapter;
        public RelativeLayout wishLayout;
        public RecyclerView wishList;
        public SCUserLableAdapter wishAdapter;
        public RelativeLayout hobbyLayout;
        public RecyclerView hobbyList;
        public SCUserLableAdapter hobbyAdapter;
        public RelativeLayout dynamicLayout;
        public RecyclerView dynamicList;
        public ImageDisplayAdapter dynamicAdapter;

        public RelativeLayout guide1Layout;
        public RelativeLayout guide2Layout;
        public RelativeLayout guide3Layout;

        public MsgView likeCountView;

        /**
         * Lookups run once per inflated view. findViewById returns null for an id missing from the
         * layout, which would only surface later as a NullPointerException in onBindViewHolder.
         */
        public UserSquareViewHolder(@NonNull View view, int type) {
            super(view);
            rootView = view;
            thumbImage = (ImageView) view.findViewById(R.id.iv_thumb);
            thumbImage2 = (ImageView) view.findViewById(R.id.iv_thumb2);
            thumbImage3 = (ImageView) view.findViewById(R.id.iv_thumb3);
            thumbImage4 = (ImageView) view.findViewById(R.id.iv_thumb4);
            thumbImage5 = (ImageView) view.findViewById(R.id.iv_thumb5);
            thumbImage6 = (ImageView) view.findViewById(R.id.iv_thumb6);
            questionView = (ImageView) view.findViewById(R.id.iv_view_question);
            likeView = (ImageView) view.findViewById(R.id.iv_like);
            dislikeView = (ImageView) view.findViewById(R.id.iv_dislike);

            likeCountView = (MsgView) view.findViewById(R.id.rtv_like_left);

            beautyTagView = (TextView) view.findViewById(R.id.tv_beauty_tag);
            faceTagView = (TextView) view.findViewById(R.id.tv_face_tag);
            vipView = (ImageView) view.findViewById(R.id.iv_vip);
            avatarView = (ImageView) view.findViewById(R.id.iv_head);
            onlineView = (ImageView) view.findViewById(R.id.iv_online);
            sexView = (ImageView) view.findViewById(R.id.iv_sex);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            ageView = (TextView) view.findViewById(R.id.tv_age);
            constellationView = (TextView) view.findViewById(R.id.tv_constellation);
            cityView = (TextView) view.findViewById(R.id.tv_city);
            heightLayout = (RelativeLayout) view.findViewById(R.id.rl_height);
            professionLayout = (RelativeLayout) view.findViewById(R.id.rl_profession);
            homeTownLayout = (RelativeLayout) view.findViewById(R.id.rl_home_town);
            schoolLayout = (RelativeLayout) view.findViewById(R.id.rl_school);
            heightView = (TextView) view.findViewById(R.id.tv_height);
            professionView = (TextView) view.findViewById(R.id.tv_profession);
            homeTownView = (TextView) view.findViewById(R.id.tv_home_town);
            schoolView = (TextView) view.findViewById(R.id.tv_school);
            usualsLayout = (RelativeLayout) view.findViewById(R.id.rl_usuals);
            usualsList = (RecyclerView) view.findViewById(R.id.rv_usuals);
            likePeculiarityLayout = (RelativeLayout) view.findViewById(R.id.rl_like_peculiarity);
            likePeculiarityList = (RecyclerView) view.findViewById(R.id.rv_like_peculiarity);
            wishLayout = (RelativeLayout) view.findViewById(R.id.rl_wish);
            wishList = (RecyclerView) view.findViewById(R.id.rv_wish);
            hobbyLayout = (RelativeLayout) view.findViewById(R.id.rl_hobby);
            hobbyList = (RecyclerView) view.findViewById(R.id.rv_hobby);
            dynamicLayout = (RelativeLayout) view.findViewById(R.id.rl_dynamic);
            dynamicList = (RecyclerView) view.findViewById(R.id.rv_dynamic);

            guide1Layout = (RelativeLayout) view.findViewById(R.id.rl_guide1);
            guide2Layout = (RelativeLayout) view.findViewById(R.id.rl_guide2);
            guide3Layout = (RelativeLayout) view.findViewById(R.id.rl_guide3);
        }
    }
}
