/*
 * Binds a list of Dynamic posts into feed rows, each showing the poster's header, post text with
 * topic links, one of three media layouts (single image, image grid or video cover), and like and
 * comment counts. Callers fill the shared lists with setData and setTopics and pick the layout
 * with setDateMode. onBindViewHolder then reads those lists for each row and attaches listener
 * objects that hold this adapter. Those listeners call back through the static access methods or
 * the public action methods. Every action that needs a session checks the login first and opens
 * the login screen instead when no one is signed in.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.ActionClickListener;
import app.ui.listener2.DynamicDeleteClickListener;
import app.ui.listener2.DynamicDiggClickListener;
import app.ui.listener2.DynamicDiggResponse2;
import app.ui.listener2.DynamicDismissClickListener;
import app.ui.listener2.DynamicDropdownResponse;
import app.ui.listener2.DynamicFollowResponse;
import app.ui.listener2.DynamicItemClickListener;
import app.ui.listener2.DynamicTopicLinkClickListener;
import app.ui.listener2.DynamicUndiggClickListener;
import app.ui.listener2.DynamicUndiggResponse;
import app.ui.listener2.DynamicUnfollowResponse;
import app.ui.listener2.DynamicUserClickListener;
import app.ui.listener2.MoreClickListener;
import app.ui.listener2.ThumbClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each row uses the same item_dynamic layout. Per-row state lives in the bound Dynamic and in the
 * ViewHolder, while the lists and dateMode are shared by all rows.
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * Backing list for getItemCount and binding. It may hold null entries, and those rows are left
	 * unbound.
	 */
	public List<Dynamic> dynamics = new ArrayList<>();
	/**
	 * Topics for the horizontal strip, which is bound only into row 0 and only when dateMode is
	 * off.
	 */
	public List<Topic> topics = new ArrayList<>();
	/**
	 * When true, rows show a day and month column instead of the poster header, and consecutive
	 * rows with the same date share one date label.
	 */
	public boolean dateMode = false;
	
	public DynamicAdapter(Context context) {
		this.context = context;
	}
	
	// Accessors used by the item listeners.
	public static Context accessContext(DynamicAdapter adapter) {
		return adapter.context;
	}
	
	public static void accessToggleDigg(DynamicAdapter adapter, Dynamic dynamic, ImageView imageView, TextView textView) {
		adapter.toggleDigg(dynamic, imageView, textView);
	}
	
	public static void accessStartPrivateChat(DynamicAdapter adapter, Dynamic dynamic) {
		adapter.startPrivateChat(dynamic);
	}
	
	public static void accessOpenDetail(DynamicAdapter adapter, Dynamic dynamic, boolean show_comment) {
		adapter.openDetail(dynamic, show_comment);
	}
	
	@Override
	public int getItemCount() {
		return dynamics.size();
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder always returns this class's ViewHolder.
		ViewHolder viewHolder = (ViewHolder) holder;
		
		viewHolder.position = position;
		final Dynamic dynamic = dynamics.get(position);
		// A row with a null post or a null poster returns early, so its views keep whatever the
		// recycled holder showed last.
		if (dynamic == null) {
			return;
		}
		final com.dortavio.prinerix.trans.data.UserInfo userInfo = dynamic.getUserInfo();
		if (userInfo == null) {
			return;
		}
		
		if (dateMode) {
			viewHolder.spaceView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
			viewHolder.headLayout.setVisibility(View.INVISIBLE);
			viewHolder.dateLayout.setVisibility(View.VISIBLE);
			viewHolder.titleLayout.setVisibility(View.GONE);
			// Date grouping compares each row with the one above it. For dates A, A, B at rows 0,
			// 1, 2: row 0 shows its date on a white spacer. Row 1 matches row 0, so its date goes
			// INVISIBLE and keeps its space. Row 2 differs, so its date stays visible and the
			// spacer takes the defaultLine color.
			if (position > 0) {
				Dynamic dynamic2 = dynamics.get(position - 1);
				if (dynamic2 != null && TextUtils.equals(dynamic2.getDate(), dynamic.getDate())) {
					viewHolder.dateLayout.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.spaceView.setBackgroundColor(context.getResources().getColor(R.color.defaultLine));
				}
			}
			// Only the last row gets the extra bottom spacer, so it can't scroll flush against the
			// list's end.
			if (position == (dynamics.size() - 1)) {
				viewHolder.spaceBottomView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.spaceBottomView.setVisibility(View.GONE);
			}
		} else {
			viewHolder.spaceView.setBackgroundColor(context.getResources().getColor(R.color.defaultLine));
			viewHolder.headLayout.setVisibility(View.VISIBLE);
			viewHolder.dateLayout.setVisibility(View.GONE);
			viewHolder.titleLayout.setVisibility(View.VISIBLE);
			if (position == 0) {
				// The strip's adapter is created once per holder and then refilled, so a rebind of
				// row 0 reuses it instead of building a new one.
				if (topics != null && topics.size() > 0) {
					viewHolder.topicLayout.setVisibility(View.VISIBLE);
					
					LinearLayoutManager manager = new LinearLayoutManager(context);
					manager.setOrientation(RecyclerView.HORIZONTAL);
					viewHolder.topicList.setLayoutManager(manager);
					viewHolder.topicList.setItemAnimator(new DefaultItemAnimator());
					viewHolder.topicList.setFocusableInTouchMode(false);
					if (viewHolder.topicAdapter == null) {
						viewHolder.topicAdapter = new TopicTagAdapter(context);
					}
					viewHolder.topicAdapter.setData(topics);
					viewHolder.topicList.setAdapter(viewHolder.topicAdapter);
					viewHolder.topicList.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topicLayout.setVisibility(View.GONE);
				}
			} else {
				viewHolder.topicLayout.setVisibility(View.GONE);
			}
		}
		
		boolean is_self = false;
		boolean is_female = false;
		final Account account = BTAccount.getInstance().getAccount();
		if (account != null) {
			// is_self compares account ids. is_female is true when the poster's sex value equals
			// the signed-in account's. Both stay false when no account is loaded.
			is_self = userInfo.getAccount_id() == account.getAccount_id();
			is_female = userInfo.getSex() == account.getSex();
		}
		
		Glide.with(context)
				.asBitmap()
				.placeholder(R.drawable.ic_header)
				.load(new MyGlideUrl(userInfo.getAvatar_300()))
				.into(viewHolder.headImage);
		viewHolder.nameText.setText(userInfo.getName());
		viewHolder.onlineImage.setVisibility(dynamic.isIs_online() ? View.VISIBLE : View.GONE);
		// Account type 3 shows the custom tag, and an empty custom text falls back to the admin
		// label.
		viewHolder.customTagText.setVisibility(userInfo.getAccount_type() == 3 ? View.VISIBLE : View.GONE);
		viewHolder.customTagText.setText(TextUtils.isEmpty(userInfo.getCustom()) ? context.getString(R.string.str_admin) : userInfo.getCustom());
		boolean beauty_auth = userInfo.getBeautyauth() == 1;
		// The face tag shows only when the beauty tag does not, so a row never shows both.
		boolean face_auth = (!beauty_auth && userInfo.getRealauth() == 1);
		viewHolder.beautyTagText.setVisibility(beauty_auth ? View.VISIBLE : View.GONE);
		viewHolder.faceTagText.setVisibility(face_auth ? View.VISIBLE : View.GONE);
		viewHolder.vipImage.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
		// Sex value 1 picks the blue badge and male icon. Any other value picks the pink badge and
		// female icon.
		viewHolder.sexLayout.setBackgroundResource(userInfo.getSex() == 1 ? R.drawable.corner_solid_blue : R.drawable.corner_solid_pink);
		viewHolder.sexImage.setImageResource(userInfo.getSex() == 1 ? R.drawable.ic_male_white : R.drawable.ic_female_white);
		viewHolder.ageText.setTextColor(userInfo.getSex() == 1 ? context.getResources().getColor(R.color.colorWhite) : context.getResources().getColor(R.color.colorWhite));
		viewHolder.ageText.setText("" + userInfo.getAge());
		viewHolder.placeLayout.setVisibility(TextUtils.isEmpty(dynamic.getDaily_city()) ? View.GONE : View.VISIBLE);
		viewHolder.placeText.setText(dynamic.getDaily_city());
		viewHolder.actionText.setVisibility(dateMode || is_self || is_female || userInfo.getAccount_type() == 3 ? View.GONE : View.VISIBLE);
		viewHolder.actionText.setVisibility(View.GONE);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			// The first 19 characters of created_at must match the pattern, for example
			// 2020-01-02T03:04:05. A shorter or malformed value throws, and the catch swallows it.
			// The time, month and day texts are then not set, so a recycled holder keeps the
			// previous row's values.
			date = sdf.parse(dynamic.getCreated_at().substring(0, 19) + "Z");
			viewHolder.timeText.setText(TimeCountUtil.formatTimeAgo(date));
			viewHolder.monthText.setText(dynamic.getMonth());
			viewHolder.dayText.setText(dynamic.getDay());
		} catch (Exception ex) {
		}
		
		String contenttext = "";
		// Each topic is written as [#name ](topic.toString()) ahead of the description, which the
		// ExpandableTextView shows as a link. Clicks on these links go to
		// DynamicTopicLinkClickListener.
		if (dynamic.getTopic_list() != null && dynamic.getTopic_list().size() > 0) {
			for (int j = 0; j < dynamic.getTopic_list().size(); j++) {
				contenttext += "[#" + dynamic.getTopic_list().get(j).getTopic_name() + " ]("
						+ dynamic.getTopic_list().get(j).toString() + ")";
			}
		}
		contenttext += dynamic.getDaily_desc();
		viewHolder.contentText.setContent(contenttext);
		// Any expand or contract event other than STATUS_CONTRACT opens the detail screen with
		// comments hidden, instead of expanding the text in place.
		viewHolder.contentText.setExpandOrContractClickListener(status -> {
			if (!status.equals(StatusType.STATUS_CONTRACT)) {
				openDetail(dynamic, false);
			}
		}, false);
		viewHolder.contentText.setLinkClickListener(new DynamicTopicLinkClickListener(DynamicAdapter.this));
		
		// Images take priority over video. A post with both shows only its images, and a post with
		// neither hides all three media layouts.
		if (dynamic.getImage_list() != null && dynamic.getImage_list().size() > 0) {
			if (dynamic.getImage_list().size() == 1) {
				viewHolder.thumbLayout.setVisibility(View.VISIBLE);
				viewHolder.videoLayout.setVisibility(View.GONE);
				viewHolder.imageLayout.setVisibility(View.GONE);
				
				// The placeholder color comes from the image's photo_hue with a 0x prefix
				// rewritten to # so Color.parseColor accepts it. An empty hue uses a fixed
				// fallback color.
				RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop()))
						.placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(dynamic.getImage_list().get(0).getPhoto_hue())
								? "#E8E8E8"
								: dynamic.getImage_list().get(0).getPhoto_hue().replace("0x", "#"))))
						.error(R.drawable.bg_error2);
				int w = dynamic.getImage_list().get(0).getWidth();
				int h = dynamic.getImage_list().get(0).getHeight();
				// Missing dimensions load at 1080x1440. Images wider than 1080 keep their aspect
				// through MathHelper.divideDouble(h, w): if that returns h/w, a 2160x1620 image
				// loads at 1080x810. Narrower images load at their original size.
				if (w == 0 || h == 0) {
					options = options.override(1080, 1440);
				} else {
					if (w > 1080) {
						options = options.override(1080, (int) (1080 * MathHelper.divideDouble(h, w)));
					} else {
						options = options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
					}
				}
				Glide.with(context).load(new MyGlideUrl(dynamic.getImage_list().get(0).getCompress_image())).apply(options).into(viewHolder.thumbImage);
			} else {
				viewHolder.thumbLayout.setVisibility(View.GONE);
				viewHolder.videoLayout.setVisibility(View.GONE);
				viewHolder.imageLayout.setVisibility(View.VISIBLE);
				
				// Two or more images go into a three-column grid. As with the topic strip, the
				// grid adapter is created once per holder and only refilled afterwards.
				viewHolder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
				viewHolder.imageList.setItemAnimator(new DefaultItemAnimator());
				viewHolder.imageList.setFocusableInTouchMode(false);
				if (viewHolder.imageAdapter == null) {
					viewHolder.imageAdapter = new ImageDisplayAdapter(context);
				}
				viewHolder.imageAdapter.setMediaList(dynamic.getImage_list());
				viewHolder.imageList.setAdapter(viewHolder.imageAdapter);
				viewHolder.imageList.setVisibility(View.VISIBLE);
			}
			
			
		} else if (dynamic.getVideo() != null && !TextUtils.isEmpty(dynamic.getVideo().getFileUrl())) {
			viewHolder.thumbLayout.setVisibility(View.GONE);
			viewHolder.videoLayout.setVisibility(View.VISIBLE);
			viewHolder.imageLayout.setVisibility(View.GONE);
			
			int w = dynamic.getVideo().getWidth();
			int h = dynamic.getVideo().getHeight();
			// Float division doesn't throw on a zero height, so the explicit zero checks catch
			// those cases. A 720x1280 video (ratio 0.5625) or one with a zero dimension gets the
			// fixed 185x246 dp portrait box. Wider videos span the row at 160 dp tall.
			if ((((float) w / (float) h) <= 0.75f) || w == 0 || h == 0) {
				ViewGroup.LayoutParams lp = viewHolder.videoLayout.getLayoutParams();
				lp.width = UtilSystem.dip2px(context, 185f);
				lp.height = UtilSystem.dip2px(context, 246f);
				viewHolder.videoLayout.setLayoutParams(lp);
			} else {
				ViewGroup.LayoutParams lp = viewHolder.videoLayout.getLayoutParams();
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				lp.height = UtilSystem.dip2px(context, 160f);
				viewHolder.videoLayout.setLayoutParams(lp);
			}
			
			RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop()))
					.placeholder(new ColorDrawable(Color.parseColor("#1f1f1f")))
					.error(R.drawable.bg_error2);
			Glide.with(context).load(new MyGlideUrl(dynamic.getVideo().getCoverUrl())).apply(options).into(viewHolder.coverImage);
			
			// The duration goes through TimeFormater.formatMs, so getDuration is passed as
			// milliseconds.
			viewHolder.durationText.setText(TimeFormater.formatMs(dynamic.getVideo().getDuration()));
		} else {
			viewHolder.thumbLayout.setVisibility(View.GONE);
			viewHolder.videoLayout.setVisibility(View.GONE);
			viewHolder.imageLayout.setVisibility(View.GONE);
		}
		
		viewHolder.likeImage.setImageResource(dynamic.isIs_digg() ? R.drawable.ic_like_gradient : R.drawable.icon_heart_black);
		// Counts go through NumberUtil.formatCompactCount with a zero-decimal format.
		viewHolder.likeText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), dynamic.getDigg_cnt()));
		viewHolder.commentText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), dynamic.getComment_cnt()));
		
		// Events.
		viewHolder.likeLayout.setOnClickListener(new DynamicItemClickListener(this, dynamic, viewHolder));
		viewHolder.actionText.setOnClickListener(new ActionClickListener(this, dynamic));
		viewHolder.moreImage.setOnClickListener(new MoreClickListener(this, dynamic));
		viewHolder.thumbLayout.setOnClickListener(new ThumbClickListener(this, dynamic));
		viewHolder.headImage.setOnClickListener(new DynamicUserClickListener(this, userInfo));
		viewHolder.commentLayout.setOnClickListener(new DynamicDiggClickListener(this, dynamic));
		viewHolder.rootView.setOnClickListener(new DynamicUndiggClickListener(this, dynamic));
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false);
		return new ViewHolder(view, viewType);
	}
	
	/**
	 * A null list is ignored and leaves the current rows. A non-null list replaces the contents of
	 * the existing list. Nothing here notifies the RecyclerView, so callers refresh it after
	 * setting data.
	 */
	public void setData(List<Dynamic> list) {
		if (list == null) {
			return;
		}
		
		dynamics.clear();
		dynamics.addAll(list);
	}
	
	/**
	 * This only stores the flag, and rows pick it up when they are next bound.
	 */
	public void setDateMode(boolean dateMode) {
		this.dateMode = dateMode;
	}
	
	/**
	 * A null list keeps the current topics. An empty list clears them, which hides the strip on
	 * the next bind of row 0.
	 */
	public void setTopics(List<Topic> list) {
		if (list == null) {
			return;
		}
		
		topics.clear();
		topics.addAll(list);
	}
	
	/**
	 * The double-click guard runs before the login check, so a rapid second tap is dropped even
	 * for signed-out users. The post travels as the dynamic extra, and show_comment tells the
	 * detail screen whether to open on the comments.
	 */
	private void openDetail(Dynamic dynamic, boolean show_comment) {
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		
		if (!BTAccount.getInstance().isLoggedIn()) {
			BTAccount.getInstance().openLogin(context, "");
			return;
		}
		
		Intent intent = new Intent(context, DynamicDetailActivity.class);
		intent.putExtra("show_comment", show_comment);
		intent.putExtra("dynamic", dynamic);
		context.startActivity(intent);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		return 1;
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Updated on every bind to the row's adapter position at that time.
		 */
		public int position;
		
		public View rootView;
		public FrameLayout playerContainer;
		public View spaceView;
		public View spaceBottomView;
		
		public RelativeLayout topicLayout;
		public RecyclerView topicList;
		/**
		 * Created lazily in onBindViewHolder and kept for the holder's lifetime.
		 */
		public TopicTagAdapter topicAdapter;
		
		public RelativeLayout dateLayout;
		public TextView dayText;
		public TextView monthText;
		public RelativeLayout titleLayout;
		public RelativeLayout sexLayout;
		public RelativeLayout headLayout;
		public ImageView headImage;
		public ImageView onlineImage;
		public RelativeLayout thumbLayout;
		public ImageView thumbImage;
		public RelativeLayout videoLayout;
		public ImageView coverImage;
		public TextView durationText;
		public RelativeLayout imageLayout;
		public RecyclerView imageList;
		public ImageDisplayAdapter imageAdapter;
		
		public TextView nameText;
		public TextView customTagText;
		public TextView beautyTagText;
		public TextView faceTagText;
		public ImageView vipImage;
		public ImageView sexImage;
		public TextView ageText;
		
		public TextView actionText;
		public ImageView moreImage;
		
		public TextView timeText;
		public RelativeLayout placeLayout;
		public TextView placeText;
		public ExpandableTextView contentText;
		
		public RelativeLayout likeLayout;
		public ImageView likeImage;
		public TextView likeText;
		public RelativeLayout commentLayout;
		public ImageView commentImage;
		public TextView commentText;
		
		public ViewHolder(View itemView, int viewType) {
			super(itemView);
			
			rootView = itemView;
			playerContainer = (FrameLayout) itemView.findViewById(R.id.player_container);
			spaceView = itemView.findViewById(R.id.v_space);
			spaceBottomView = itemView.findViewById(R.id.v_space_bottom);
			
			topicLayout = (RelativeLayout) itemView.findViewById(R.id.rl_topic);
			topicList = (RecyclerView) itemView.findViewById(R.id.rv_topic);
			
			dateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_date);
			dayText = (TextView) itemView.findViewById(R.id.tv_day);
			monthText = (TextView) itemView.findViewById(R.id.tv_month);
			titleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_title);
			sexLayout = (RelativeLayout) itemView.findViewById(R.id.rl_sex);
			headLayout = (RelativeLayout) itemView.findViewById(R.id.rl_head);
			headImage = (ImageView) itemView.findViewById(R.id.iv_head);
			onlineImage = (ImageView) itemView.findViewById(R.id.iv_online);
			thumbLayout = (RelativeLayout) itemView.findViewById(R.id.rl_thumb);
			thumbImage = (ImageView) itemView.findViewById(R.id.iv_thumb);
			videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video);
			coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
			durationText = (TextView) itemView.findViewById(R.id.tv_duration);
			imageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_image);
			imageList = (RecyclerView) itemView.findViewById(R.id.rv_image);
			nameText = (TextView) itemView.findViewById(R.id.tv_name);
			customTagText = (TextView) itemView.findViewById(R.id.tv_custom_tag);
			beautyTagText = (TextView) itemView.findViewById(R.id.tv_beauty_tag);
			faceTagText = (TextView) itemView.findViewById(R.id.tv_face_tag);
			vipImage = (ImageView) itemView.findViewById(R.id.iv_vip);
			sexImage = (ImageView) itemView.findViewById(R.id.iv_sex);
			ageText = (TextView) itemView.findViewById(R.id.tv_age);
			actionText = (TextView) itemView.findViewById(R.id.tv_action);
			moreImage = (ImageView) itemView.findViewById(R.id.iv_more);
			timeText = (TextView) itemView.findViewById(R.id.tv_time);
			placeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_place);
			placeText = (TextView) itemView.findViewById(R.id.tv_place);
			contentText = (ExpandableTextView) itemView.findViewById(R.id.tv_content);
			likeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_like);
			likeImage = (ImageView) itemView.findViewById(R.id.iv_like);
			likeText = (TextView) itemView.findViewById(R.id.tv_like);
			commentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_comment);
			commentImage = (ImageView) itemView.findViewById(R.id.iv_comment);
			commentText = (TextView) itemView.findViewById(R.id.tv_comment);
			
			// Tagging the row view with its holder lets code holding only the view get back to
			// these references.
			itemView.setTag(this);
		}
	}
	
	/**
	 * The login check comes first, so signed-out users go to login even when the post is null. The
	 * menu has one entry, delete for the user's own post and report otherwise, and is_self is
	 * passed on so the response can tell which one was chosen.
	 */
	public void showMoreMenu(View view, Dynamic dynamic) {
		if (!BTAccount.getInstance().isLoggedIn()) {
			BTAccount.getInstance().openLogin(context, "");
			return;
		}
		
		if (dynamic == null) {
			return;
		}
		com.dortavio.prinerix.trans.data.UserInfo userInfo = dynamic.getUserInfo();
		if (userInfo == null) {
			return;
		}
		
		boolean is_self = false;
		final Account account = BTAccount.getInstance().getAccount();
		if (account != null) {
			is_self = userInfo.getAccount_id() == account.getAccount_id();
		}
		final List<String> items = new ArrayList<String>();
		if (is_self) {
			items.add(context.getString(R.string.str_delete));
		} else {
			items.add(context.getString(R.string.str_report));
		}
		
		LogicDropMenu.getInstance().showAbove(context, view, items, UtilSystem.dip2px(context, 120f), new DynamicDropdownResponse(DynamicAdapter.this, is_self, view, dynamic));
	}
	
	/**
	 * The loading dialog is shown before the request. Action 1 is sent when the post isn't yet
	 * followed and 0 when it is, and each action gets its own response object holding the adapter
	 * and the post.
	 */
	public void toggleFollow(Dynamic dynamic) {
		if (dynamic == null) {
			return;
		}
		com.dortavio.prinerix.trans.data.UserInfo userInfo = dynamic.getUserInfo();
		if (userInfo == null) {
			return;
		}
		
		XLoadingDialog.with(context).show();
		if (!dynamic.isIs_follow()) {
			BTAccount.getInstance().reportItem(Long.toString(userInfo.getAccount_id()), 1, new DynamicFollowResponse(DynamicAdapter.this, dynamic));
		} else {
			BTAccount.getInstance().reportItem(Long.toString(userInfo.getAccount_id()), 0, new DynamicUnfollowResponse(DynamicAdapter.this, dynamic));
		}
	}
	
	public void showDeleteDialog(View view, Dynamic dynamic) {
		if (dynamic == null) {
			return;
		}
		
		// The window is built from the application instance while its strings come from the
		// adapter's context. The OK and Cancel listeners are attached after the window is shown,
		// and OK hands the window and the post to the delete listener.
		PromptWindow dialog = new PromptWindow(BaseApplication.getInstance());
		dialog.showTitle(context.getString(R.string.str_tips));
		dialog.showContent(context.getString(R.string.str_delete_dynamic_tips));
		dialog.showOkButton(context.getString(R.string.str_confirm));
		dialog.showCancelButton(context.getString(R.string.str_cancel));
		dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
		dialog.getOkButton().setOnClickListener(new DynamicDeleteClickListener(DynamicAdapter.this, dialog, dynamic));
		dialog.getCancelButton().setOnClickListener(new DynamicDismissClickListener(DynamicAdapter.this, dialog));
	}
	
	/**
	 * The login check runs before the null check, so a signed-out tap opens login whatever post it
	 * came from. The current is_digg value picks the request: 1 to like and 0 to unlike. The image
	 * and text views go to the response object along with the post.
	 */
	private void toggleDigg(Dynamic dynamic, ImageView imageView, TextView textView) {
		if (!BTAccount.getInstance().isLoggedIn()) {
			BTAccount.getInstance().openLogin(context, "");
			return;
		}
		
		if (dynamic == null) {
			return;
		}
		
		XLoadingDialog.with(context).show();
		if (!dynamic.isIs_digg()) {
			BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 1, new DynamicDiggResponse2(DynamicAdapter.this, dynamic, textView, imageView));
		} else {
			BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 0, new DynamicUndiggResponse(DynamicAdapter.this, dynamic, textView, imageView));
		}
	}
	
	/**
	 * The chat SDK's user cache is refreshed with the poster's id (as a string), name and avatar
	 * before the private conversation starts. The same id string and name are then passed to
	 * startConversation.
	 */
	private void startPrivateChat(Dynamic dynamic) {
		if (!BTAccount.getInstance().isLoggedIn()) {
			BTAccount.getInstance().openLogin(context, "");
			return;
		}
		
		UserInfo userInfo = new UserInfo("" + dynamic.getUserInfo().getAccount_id(), dynamic.getUserInfo().getName(),
				Uri.parse(dynamic.getUserInfo().getAvatar_300()));
		RongIM.getInstance().refreshUserInfoCache(userInfo);
		RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, "" + dynamic.getUserInfo().getAccount_id(), dynamic.getUserInfo().getName());
	}
}
