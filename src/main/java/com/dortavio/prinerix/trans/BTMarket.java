/*
 * Builds requests for a remote service and hands them to HttpUtils, one public method per call.
 * Each method packs its arguments into a JSONObject body for post2, or appends them to a query
 * string for get. It then wraps the caller's IResponse in a call-specific callback object
 * constructed with this market. Results reach the caller only through that IResponse, since no
 * request method returns a value. setContext must run before the first request, because every
 * request hands the stored context to HttpUtils.getInstance.
 */
package com.dortavio.prinerix.trans;

import android.content.Context;
import android.text.TextUtils;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.trans.data.CheckWechat;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.trans.data.ImageUpload;
import com.dortavio.prinerix.trans.data.Privacy;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.trans.data.VideoUpload;
import com.dortavio.prinerix.trans.data.Visitors;
import com.dortavio.prinerix.utils.HttpUtils;

import app.trans.callback.AgreePrivatePhotoCallback;
import app.trans.callback.AudioChatPriceAckCallback;
import app.trans.callback.ApplyViewPhotoCallback;
import app.trans.callback.BottleListCallback;
import app.trans.callback.ChatBottleCallback;
import app.trans.callback.CheckGetNumbCallback;
import app.trans.callback.CheckGetNumbCallback2;
import app.trans.callback.CityVideosCallback;
import app.trans.callback.CloseBottleCallback;
import app.trans.callback.ComplaintCallback;
import app.trans.market.callback.ContentDurationCallback;
import app.trans.callback.ConventionCallback;
import app.trans.callback.CreateAnonymousChatCallback2;
import app.trans.callback.CreateBottleCallback;
import app.trans.callback.DeleteCommentCallback;
import app.trans.callback.DeleteCommentCallback2;
import app.trans.callback.DeleteExpireBottleCallback;
import app.trans.callback.DynamicCallback;
import app.trans.callback.DynamicCommentRepliesCallback;
import app.trans.callback.DynamicCommentsCallback;
import app.trans.callback.DynamicListCallback;
import app.trans.callback.GetAudioChatPriceCallback;
import app.trans.callback.GetBottleConfigCallback;
import app.trans.callback.GetCommentRepliesCallback;
import app.trans.callback.GetCommentsCallback;
import app.trans.callback.GetNamesByIdsCallback;
import app.trans.callback.GetPhoneCodeCallback;
import app.trans.callback.GetPrivacyCallback;
import app.trans.callback.ImageUploadAuthCallback;
import app.trans.callback.LikeDynamicCallback;
import app.trans.callback.NextBottleCallback;
import app.trans.callback.PayForNumbCallback;
import app.trans.callback.PayForPhotoCallback;
import app.trans.callback.PublishCommentCallback;
import app.trans.callback.PublishDynamicCallback;
import app.trans.callback.PublishDynamicCommentCallback;
import app.trans.callback.PublishVideoCallback;
import app.trans.callback.RecommendVideosCallback;
import app.trans.callback.RemoveDynamicCallback;
import app.trans.callback.ReplyTouchCallback;
import app.trans.callback.ResetBottleCallback;
import app.trans.callback.SeenMeListCallback;
import app.trans.callback.SelectAccountsCallback;
import app.trans.callback.SetAudioChatPriceCallback;
import app.trans.callback.SetPrivacyCallback;
import app.trans.callback.TopicListCallback;
import app.trans.callback.TouchCallback;
import app.trans.callback.UnlockIdentityCallback;
import app.trans.callback.VideoCallback;
import app.trans.callback.VideoUploadAuthCallback;
import app.trans.callback.VideoUploadAuthCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All request bodies follow one pattern. JSONObject.put throws JSONException only for a null key
 * or a non-finite double, and every catch block is empty, so after such a throw the fields put so
 * far are still sent. Passing a null value to put removes the key, so null strings and objects
 * simply do not appear in the body.
 */
public class BTMarket {

    public static final String TAG = "BTMarket";

    /**
     * Shared instance, created by the first getInstance call and returned by every later one. It
     * is public and static, so code outside this class can also read or replace it.
     */
    public static BTMarket instance;
    public Context context;
    /**
     * Bottle cache keyed by session id. Within this class it is only read by getBottle and emptied
     * by clearBottles. Other code reaches the same map through getBottleCache. It starts empty for
     * each new market.
     */
    public Map<String, Bottle> bottles = new HashMap<>();

    /**
     * Creates the market lazily on first use. Later calls return the same object, so the context
     * and bottle cache set on it are seen by every caller.
     */
    public static BTMarket getInstance() {
        if (instance == null) {
            instance = new BTMarket();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived shared
        // market does not hold an Activity. A null argument throws NullPointerException here.
        // Until this runs, context is null and every request hands null to HttpUtils.getInstance.
        this.context = context.getApplicationContext();
    }

    public Bottle getBottle(String sessionId) {
        // Returns null when no bottle is stored under sessionId, including for a null key, which
        // HashMap accepts as a lookup.
        Bottle bottle = bottles.get(sessionId);
        return bottle;
    }

    public void clearBottles() {
        // Drops every cached bottle; getBottle returns null for every id until the map is filled
        // again.
        bottles.clear();
    }

    /**
     * Static accessor to a given market's context, the same as reading the field; a null market
     * throws NullPointerException.
     */
    public static Context getContext(BTMarket market) {
        return market.context;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show up in getBottle and are
     * undone by clearBottles.
     */
    public static Map<String, Bottle> getBottleCache(BTMarket market) {
        return market.bottles;
    }

    /**
     * 获取视频详情
     *
     * @param videoID
     * @param callback
     */
    public void fetchVideo(String videoID, IResponse<VideoBean> callback) {
        // The body is {"video_id": videoID}; a null videoID leaves it as {}. The VideoCallback
        // wrapper receives both this market and the caller's callback.
        JSONObject request = new JSONObject();
        try {
            request.put("video_id", videoID);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.E, request.toString(), new VideoCallback(this, callback));
    }

    /**
     * 查询视频上传凭证
     *
     * @param title
     * @param fileName
     * @param desc
     * @param videoId
     * @param callback
     */
    public void requestUploadAuth(String title, String fileName, String desc, long videoId, IResponse<UploadAuth> callback) {
        // The body carries title, desc and file_name only, and any of them that is null is left
        // out of the JSON.
        JSONObject request = new JSONObject();
        try {
            request.put("title", title);
            request.put("desc", desc);
            request.put("file_name", fileName);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.G, request.toString(), new VideoUploadAuthCallback(this, callback));
    }

    /**
     * 获取推荐视频
     *
     * @param longitude
     * @param latitude
     * @param isCold
     * @param lastId
     * @param callback
     */
    public void fetchNearbyVideos(double longitude, double latitude, int isCold, String lastId, IResponse<List<VideoBean>> callback) {
        // lastId is sent under the key last_view and isCold under is_cold. A NaN or infinite
        // coordinate makes put throw, and the keys after it are missing from the body that is
        // still posted. For example, a NaN longitude sends {}.
        JSONObject request = new JSONObject();
        try {
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("is_cold", isCold);
            request.put("last_view", lastId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.C, request.toString(), new RecommendVideosCallback(this, callback));
    }

    /**
     * 获取推荐视频
     *
     * @param city
     * @param longitude
     * @param latitude
     * @param isCold
     * @param lastId
     * @param callback
     */
    public void fetchCityVideos(String city, double longitude, double latitude, int isCold, String lastId, IResponse<List<VideoBean>> callback) {
        // Same body as fetchNearbyVideos with a leading city field, and a null city is omitted. A
        // non-finite coordinate stops the filling at that point, so a NaN latitude leaves only
        // city and longitude in the body.
        JSONObject request = new JSONObject();
        try {
            request.put("city", city);
            request.put("longitude", longitude);
            request.put("latitude", latitude);
            request.put("is_cold", isCold);
            request.put("last_view", lastId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.D, request.toString(), new CityVideosCallback(this, callback));
    }


    /**
     * 发布视频
     *
     * @param videoId
     * @param desc
     * @param url
     * @param callback
     */
    public void publishVideo(String videoId, String desc, String url, IResponse<List<VideoBean>> callback) {
        // The url argument is sent under the key conver_url, alongside video_id and desc.
        JSONObject request = new JSONObject();
        try {
            request.put("video_id", videoId);
            request.put("desc", desc);
            request.put("conver_url", url);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.I, request.toString(), new PublishVideoCallback(this, callback));
    }

    /**
     * 查询视频上传凭证
     *
     * @param videoId
     * @param callback
     */
    public void fetchVideoUploadAuth(String videoId, IResponse<UploadAuth> callback) {
        // Unlike requestUploadAuth, this call sends only video_id and uses
        // VideoUploadAuthCallback2. The two ways of getting an UploadAuth therefore reach
        // different endpoints with different bodies.
        JSONObject request = new JSONObject();
        try {
            request.put("video_id", videoId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.H, request.toString(), new VideoUploadAuthCallback2(this, callback));
    }

    /**
     * 获取视频封面上传凭证
     *
     * @param callback
     */
    public void fetchCoverUploadAuth(IResponse<UploadAuth> callback) {
        // image_type is fixed to cover, so this method cannot ask for auth for any other image
        // type. The reply is handled by ImageUploadAuthCallback.
        JSONObject request = new JSONObject();
        try {
            request.put("image_type", "cover");
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.F, request.toString(), new ImageUploadAuthCallback(this, callback));
    }
    //=============================评论Api============================

    /**
     * 获取一级评论
     *
     * @param id
     * @param index
     * @param count
     * @param callback
     */
    public void fetchFirstLevelComments(String id, int index, int count, IResponse<List<Comment1stBean>> callback) {
        // index is a page number, not an offset: start_index is index times count. For example,
        // index 2 with count 20 asks for items starting at 40, limit 20. The int product can
        // overflow for very large values.
        JSONObject request = new JSONObject();
        try {
            request.put("video_id", id);
            request.put("start_index", index * count);
            request.put("limit", count);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.P, request.toString(), new GetCommentsCallback(this, callback));
    }

    /**
     * 获取二级评论
     *
     * @param id
     * @param index
     * @param count
     * @param callback
     */
    public void fetchSubComments(String id, int index, int count, IResponse<List<Comment2ndBean>> callback) {
        // Here index is sent as start_index unchanged, unlike fetchFirstLevelComments, so callers
        // pass an item offset. id must be a decimal string. Otherwise Long.parseLong throws
        // NumberFormatException, which the JSONException catch does not handle, so it reaches the
        // caller and no request is sent.
        JSONObject request = new JSONObject();
        try {
            request.put("comment_id", Long.parseLong(id));
            request.put("start_index", index);
            request.put("limit", count);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Q, request.toString(), new GetCommentRepliesCallback(this, callback));
    }

    /**
     * 获取二级评论
     *
     * @param id
     * @param index
     * @param count
     * @param callback
     */
    public void fetchCommentReplies(String id, int index, int count, IResponse<List<Comment2ndBean>> callback) {
        // Same body and id rule as fetchSubComments, with index used directly as the offset. Only
        // the endpoint and the DynamicCommentRepliesCallback wrapper differ.
        JSONObject request = new JSONObject();
        try {
            request.put("comment_id", Long.parseLong(id));
            request.put("start_index", index);
            request.put("limit", count);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.La, request.toString(), new DynamicCommentRepliesCallback(this, callback));

    }

    /**
     * 发表评论
     *
     * @param id
     * @param comment
     * @param to_comment
     * @param say_to
     * @param callback
     */
    public void postReply(String id, String comment, String to_comment, String say_to, IResponse<Void> callback) {
        // to_comment and say_to are parsed to longs before sending, so both must be decimal
        // strings. A null or non-numeric value throws NumberFormatException out of this method and
        // nothing is posted. For example, "0" and "15" become the numbers 0 and 15 in the body.
        JSONObject request = new JSONObject();
        try {
            request.put("video_id", id);
            request.put("comment", comment);
            request.put("to_comment", Long.parseLong(to_comment));
            request.put("say_to", Long.parseLong(say_to));
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.R, request.toString(), new PublishCommentCallback(this, callback));
    }

    /**
     * 删除评论
     *
     * @param id
     * @param callback
     */
    public void deleteComment(long id, IResponse<Void> callback) {
        // Sends the comment id as a JSON number and routes the reply through
        // DeleteCommentCallback2.
        JSONObject request = new JSONObject();
        try {
            request.put("comment_id", id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.S, request.toString(), new DeleteCommentCallback2(this, callback));

    }

    /**
     * 点赞评论
     *
     * @param id
     * @param callback
     */
    public void likeComment(long id, IResponse<Void> callback) {
        // The body matches deleteComment's, {"comment_id": id}, but the endpoint and the
        // DeleteCommentCallback wrapper differ.
        JSONObject request = new JSONObject();
        try {
            request.put("comment_id", id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Na, request.toString(), new DeleteCommentCallback(this, callback));

    }


    /**
     * 查询用户类型
     *
     * @param uid
     * @param callback
     */
    public void fetchUserCount(String uid, IResponse<Integer> callback) {
        // A GET request where uid is appended to the URL without encoding, so it must not hold
        // characters that need escaping. A null uid becomes the text null in the query. The
        // Integer result goes through GetAudioChatPriceCallback.
        String requestString = BTConstants.fb + "?uid=" + uid;
        HttpUtils.getInstance(context).get(requestString, new GetAudioChatPriceCallback(this, callback));
    }

    /**
     * 查询用户信息
     *
     * @param uid
     * @param callback
     */
    public void fetchUserProfile(long uid, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            // Sends uid as a JSON number; the String result is delivered through
            // ApplyViewPhotoCallback.
            request.put("uid", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Eb, request.toString(), new ApplyViewPhotoCallback(this, callback));
    }

    /**
     * 支付查询用户信息
     *
     * @param uid
     * @param callback
     */
    public void fetchUserName(long uid, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            // Same {"uid": uid} body as fetchUserProfile and fetchUserToken; only the endpoint and
            // the PayForNumbCallback wrapper differ.
            request.put("uid", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Bb, request.toString(), new PayForNumbCallback(this, callback));
    }

    /**
     * 支付获取用户token
     *
     * @param uid
     * @param callback
     */
    public void fetchUserToken(long uid, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            // Same body again, posted to another endpoint, with PayForPhotoCallback handling the
            // reply.
            request.put("uid", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Db, request.toString(), new PayForPhotoCallback(this, callback));
    }

    /**
     * 开放隐私等级
     *
     * @param uid
     * @param ret
     * @param callback
     */
    public void updateUserFlag(long uid, boolean ret, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            // ret goes out as a JSON boolean, true or false, next to uid.
            request.put("uid", uid);
            request.put("ret", ret);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Fb, request.toString(), new AgreePrivatePhotoCallback(this, callback));
    }

    /**
     * 更新语音价格
     *
     * @param price
     * @param callback
     */
    public void updatePrice(int price, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // price is sent as an integer with no range check here, so zero or negative values
            // reach the server as given.
            request.put("price", price);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.eb, request.toString(), new SetAudioChatPriceCallback(this, callback));
    }

    /**
     * 帐号计费时间
     *
     * @param uid
     * @param rat
     * @param total_time
     * @param callback
     */
    public void reportUsageTime(long uid, int rat, long total_time, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // The rat argument is sent under the key type. total_time is a long and keeps its
            // exact value in the JSON.
            request.put("uid", uid);
            request.put("type", rat);
            request.put("total_time", total_time);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.gb, request.toString(), new AudioChatPriceAckCallback(this, callback));
    }

    /**
     * 微信拨号检查
     *
     * @param callback
     */
    public void checkWechat(IResponse<CheckWechat> callback) {
        // Plain GET with no parameters; the CheckWechat result arrives through
        // CheckGetNumbCallback.
        HttpUtils.getInstance(context).get(BTConstants.Ab, new CheckGetNumbCallback(this, callback));
    }

    /**
     * 微信解锁检查
     *
     * @param callback
     */
    public void checkWechatBinding(IResponse<CheckWechat> callback) {
        // Same shape as checkWechat, but with another endpoint and CheckGetNumbCallback2.
        HttpUtils.getInstance(context).get(BTConstants.Cb, new CheckGetNumbCallback2(this, callback));
    }

    /**
     * 创建匿名聊天
     *
     * @param bottle_id
     * @param chat_id
     * @param callback
     */
    public void sendBottleChat(long bottle_id, String chat_id, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // bottle_id is a number while chat_id stays a string; a null chat_id drops that key.
            request.put("bottle_id", bottle_id);
            request.put("chat_id", chat_id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.xb, request.toString(), new CreateAnonymousChatCallback2(this, callback));
    }

    /**
     * 回复匿名聊天
     *
     * @param message_id
     * @param callback
     */
    public void replyBottle(long message_id, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // message_id is sent under the key bottle_id.
            request.put("bottle_id", message_id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.wb, request.toString(), new DeleteExpireBottleCallback(this, callback));
    }

    /**
     * 下一对
     *
     * @param bottle_id
     * @param callback
     */
    public void sendBottleAction(long bottle_id, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // The body is {"bottle_id": bottle_id}, and the reply is handled by
            // NextBottleCallback.
            request.put("bottle_id", bottle_id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.ub, request.toString(), new NextBottleCallback(this, callback));
    }

    /**
     * 获取瓶子列表
     *
     * @param status
     * @param callback
     */
    public void fetchBottles(int status, IResponse<List<Bottle>> callback) {
        JSONObject request = new JSONObject();
        try {
            // status is sent as given, and the resulting List<Bottle> comes back through
            // BottleListCallback.
            request.put("status", status);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.rb, request.toString(), new BottleListCallback(this, callback));
    }

    /**
     * 创建瓶子
     *
     * @param callback
     */
    public void createBottle(IResponse<Void> callback) {
        // Creation is a GET with no body or parameters.
        HttpUtils.getInstance(context).get(BTConstants.zb, new CreateBottleCallback(this, callback));
    }

    /**
     * 通过对话查询瓶子
     *
     * @param chatId
     * @param callback
     */
    public void fetchBottleByChat(String chatId, IResponse<Bottle> callback) {
        JSONObject request = new JSONObject();
        try {
            // chatId goes both into the body and into ChatBottleCallback itself, so the callback
            // holds the id this request was made for.
            request.put("chat_id", chatId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.sb, request.toString(), new ChatBottleCallback(this, callback, chatId));
    }

    /**
     * 关闭瓶子
     *
     * @param bottleId
     * @param callback
     */
    public void closeBottle(long bottleId, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // bottleId is sent as a number under bottle_id, and the reply goes through
            // CloseBottleCallback.
            request.put("bottle_id", bottleId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.vb, request.toString(), new CloseBottleCallback(this, callback));
    }

    /**
     * 点亮瓶子
     *
     * @param prop_id
     * @param prop_cnt
     * @param bottle_id
     * @param callback
     */
    public void identifyBottle(long prop_id, int prop_cnt, long bottle_id, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            // prop_id, prop_cnt and bottle_id are all sent as JSON numbers, with no range checks
            // here.
            request.put("prop_id", prop_id);
            request.put("prop_cnt", prop_cnt);
            request.put("bottle_id", bottle_id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.yb, request.toString(), new UnlockIdentityCallback(this, callback));
    }

    /**
     * 查询未读消息数
     *
     * @param callback
     */
    public void fetchUnreadCount(IResponse<Integer> callback) {
        // GET with no parameters; the Integer result is handled by GetBottleConfigCallback.
        HttpUtils.getInstance(context).get(BTConstants.qb, new GetBottleConfigCallback(this, callback));
    }

    /**
     * 我的浏览信息
     * @param accountId
     * @param state_type
     * @param callback
     */
    public void reportContentDuration(String accountId, int state_type, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // accountId is sent under content_id and state_type under duration.
            request.put("content_id", accountId);
            request.put("duration", state_type);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.tb, request.toString(), new ContentDurationCallback(this, callback));
    }

    /**
     * 重置泡面与匹配状态（调试）
     *
     * @param callback
     */
    public void requestStatusReset(IResponse<Void> callback) {
        // GET with no parameters; ResetBottleCallback handles the reply.
        HttpUtils.getInstance(context).get(BTConstants.URL_RESET_BOTTLE, new ResetBottleCallback(this, callback));
    }

    /**
     * 帐号屏蔽
     *
     * @param accountId
     * @param callback
     */
    public void blockAccount(long accountId, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // account_id is sent as a number, and TouchCallback handles the reply.
            request.put("account_id", accountId);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.U, request.toString(), new TouchCallback(this, callback));
    }

    /**
     * 标记消息已读
     *
     * @param message_id
     * @param callback
     */
    public void markMessageRead(long message_id, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // message_id is sent as a number, and ReplyTouchCallback handles the reply.
            request.put("message_id", message_id);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.V, request.toString(), new ReplyTouchCallback(this, callback));
    }

    /**
     * 删除对应日常下的日常动态
     *
     * @param daily_id
     * @param callback
     */
    public void markDailyRead(long daily_id, IResponse<Void> callback) {
        // daily_id is appended as decimal digits, so it needs no encoding, and a negative id keeps
        // its minus sign.
        String string = BTConstants.Ia + "?daily_id=" + daily_id;
        HttpUtils.getInstance(context).get(string, new RemoveDynamicCallback(this, callback));
    }

    /**
     * 日常下的日常动态详情
     *
     * @param daily_id
     * @param callback
     */
    public void fetchDaily(long daily_id, IResponse<Dynamic> callback) {
        // Same query form as markDailyRead, but the Dynamic result is handled by DynamicCallback.
        String string = BTConstants.Ha + "?daily_id=" + daily_id;
        HttpUtils.getInstance(context).get(string, new DynamicCallback(this, callback));
    }

    /**
     * 获取行业or兴趣
     *
     * @param type
     * @param callback
     */
    public void fetchCategoryNames(int type, IResponse<List<String>> callback) {
        // type is appended as an integer query parameter, and the list of names comes back through
        // ConventionCallback.
        String url = BTConstants.kc + "?type=" + type;
        HttpUtils.getInstance(context).get(url, new ConventionCallback(this, callback));
    }

    /**
     * 查询筛选用户
     *
     * @param auth
     * @param sort
     * @param city
     * @param find_arr
     * @param age_arr
     * @param height_arr
     * @param figure_arr
     * @param education
     * @param online
     * @param page
     * @param page_size
     * @param callback
     */
    public void searchUsers(int auth, int sort, String city, List<Integer> find_arr, List<Integer> age_arr, List<Integer> height_arr, List<Integer> figure_arr, int education, int online, int page, int page_size, IResponse<List<UserInfo>> callback) {
        JSONObject request = new JSONObject();
        try {
            // Optional filters are added only when set: ints only when above zero, city only when
            // non-empty, and each list only when non-null and non-empty. So zero or empty means no
            // filter for that field.
            if (auth > 0)
                request.put("auth", auth);
            if (sort > 0)
                request.put("sort", sort);
            if (!TextUtils.isEmpty(city))
                request.put("city", city);
            if (find_arr != null && find_arr.size() > 0) {
                // Example: age_arr [18, 30], every other filter unset, page 0 and page_size 20
                // give {"age":[18,30],"page":0,"page_size":20}.
                JSONArray array = new JSONArray();
                for (Integer item : find_arr) {
                    array.put(item);
                }
                request.put("find", array);
            }
            if (age_arr != null && age_arr.size() > 0) {
                JSONArray array = new JSONArray();
                for (Integer item : age_arr) {
                    array.put(item);
                }
                request.put("age", array);
            }
            if (height_arr != null && height_arr.size() > 0) {
                JSONArray array = new JSONArray();
                for (Integer item : height_arr) {
                    array.put(item);
                }
                // The height list is sent under the key heigth exactly as written here.
                request.put("heigth", array);
            }
            if (figure_arr != null && figure_arr.size() > 0) {
                JSONArray array = new JSONArray();
                for (Integer item : figure_arr) {
                    array.put(item);
                }
                request.put("figure", array);
            }
            if (education > 0)
                request.put("education", education);
            if (online > 0)
                request.put("online", online);

            // page and page_size are sent even when zero or negative, since they sit outside the
            // filter checks.
            request.put("page", page);
            request.put("page_size", page_size);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.fa, request.toString(), new SelectAccountsCallback(this, callback));

    }

    /**
     * 根据id列表查询用户姓名
     *
     * @param ids
     * @param callback
     */
    public void fetchUsersByIds(List<Long> ids, IResponse<List<UserInfo>> callback) {
        JSONObject request = new JSONObject();
        try {
            // ids must not be null, or the loop throws NullPointerException, which escapes the
            // method. An empty list sends an empty id_arr array.
            JSONArray array = new JSONArray();
            for (Long item : ids) {
                array.put(item);
            }
            request.put("id_arr", array);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.ea, request.toString(), new GetNamesByIdsCallback(this, callback));

    }

    /**
     * 查询国际码
     *
     * @param callback
     */
    public void fetchAreas(IResponse<List<AreaData>> callback) {
        // GET with no parameters; the list of AreaData arrives through GetPhoneCodeCallback.
        HttpUtils.getInstance(context).get(BTConstants.mc, new GetPhoneCodeCallback(this, callback));

    }

    /**
     * 查询隐私清单
     *
     * @param callback
     */
    public void fetchPrivacy(IResponse<Privacy> callback) {
        // GET with no parameters; the Privacy result arrives through GetPrivacyCallback.
        HttpUtils.getInstance(context).get(BTConstants.ta, new GetPrivacyCallback(this, callback));

    }

    /**
     * 设置隐私清单
     *
     * @param request
     * @param callback
     */
    public void updatePrivacy(Privacy request, IResponse<Void> callback) {
        // The body is request.toString() sent unchanged, so the Privacy class alone decides its
        // format. A null request throws NullPointerException before any call.
        HttpUtils.getInstance(context).post2(BTConstants.sa, request.toString(), new SetPrivacyCallback(this, callback));

    }

    /**
     * 投诉举报
     *
     * @param type
     * @param source_id
     * @param source
     * @param reason
     * @param pic_name
     * @param desc
     * @param callback
     */
    public void complain(int type, String source_id, String source, String reason, String pic_name, String desc, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            // Null strings among source_id, source, reason, pic_name and desc are left out of the
            // body; type is always present.
            request.put("type", type);
            request.put("source_id", source_id);
            request.put("source", source);
            request.put("reason", reason);
            request.put("pic_name", pic_name);
            request.put("desc", desc);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.lc, request.toString(), new ComplaintCallback(this, callback));
    }

    /**
     * 获取日常动态列表，未登录时只按性别查询
     *
     * @param daily_type
     * @param account_id
     * @param topic_code
     * @param is_cold
     * @param page
     * @param page_size
     * @param callback
     */
    public void fetchDynamic(int daily_type, long account_id, long topic_code, int is_cold, int page, int page_size, IResponse<List<Dynamic>> callback) {
        // Login state is read once and drives three things together: which fields go in the body,
        // which endpoint is used and what DynamicListCallback is told. They therefore always agree
        // within one call.
        boolean isLogin = BTAccount.getInstance().isLoggedIn();
        JSONObject request = new JSONObject();
        try {
            if (isLogin) {
                // When logged in, daily_type picks one extra field: 1 adds is_cold, 3 adds
                // account_id, 4 adds topic_code, and any other value adds none.
                request.put("daily_type", daily_type);
                if (daily_type == 1)
                    request.put("is_cold", is_cold);
                if (daily_type == 3)
                    request.put("account_id", account_id);
                if (daily_type == 4)
                    request.put("topic_code", topic_code);
                request.put("page", page);
                request.put("page_size", page_size);
            } else if (daily_type == 1) {
                // When logged out, only daily_type 1 gets a body field: sex is 3 minus the
                // account's sex value, so 1 becomes 2 and 2 becomes 1. Any other daily_type sends
                // an empty body {}. daily_type, page and page_size are never sent when logged out.
                request.put("sex", 3 - BTAccount.getInstance().getSex());
            }
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(isLogin ? BTConstants.Ga : BTConstants.Zb, request.toString(), new DynamicListCallback(this, isLogin, callback));
    }

    /**
     * 发布日常
     *
     * @param describe
     * @param picture_list
     * @param video
     * @param audioId
     * @param topic_code
     * @param position
     * @param callback
     */
    public void publishDynamic(String describe, List<ImageUpload> picture_list, VideoUpload video, String audioId, List<Topic> topic_code, String position, IResponse<String> callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("describe", describe);
            request.put("position", position);
            request.put("audio_id", audioId);
            // The video object is present only when video is non-null.
            if (video != null)
                request.put("video", video.toJson());
            // picture_list and topic_code must both be non-null, since looping over null throws
            // NullPointerException, which escapes the method. Empty lists send empty arrays. Only
            // each Topic's code is sent, not the whole object.
            JSONArray array = new JSONArray();
            for (ImageUpload item : picture_list) {
                array.put(item.toJson());
            }
            request.put("picture_list", array);
            JSONArray array2 = new JSONArray();
            for (Topic item : topic_code) {
                array2.put(item.getTopic_code());
            }
            request.put("topic_code", array2);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Fa, request.toString(), new PublishDynamicCallback(this, callback));
    }

    /**
     * 查询话题Topic
     *
     * @param late
     * @param page
     * @param page_size
     * @param callback
     */
    public void fetchTopics(int late, int page, int page_size, IResponse<List<Topic>> callback) {
        JSONObject request = new JSONObject();
        try {
            // The late argument is sent under topic_type.
            request.put("topic_type", late);
            request.put("page", page);
            request.put("page_size", page_size);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Ea, request.toString(), new TopicListCallback(this, callback));

    }

    /**
     * 日常点赞
     *
     * @param creation_id
     * @param is_digg
     * @param callback
     */
    public void diggCreation(long creation_id, int is_digg, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("creation_id", creation_id);
            // is_digg is an int passed through unchanged; this method does not interpret it.
            request.put("is_digg", is_digg);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Ja, request.toString(), new LikeDynamicCallback(this, callback));
    }

    /**
     * 日常评论
     *
     * @param creation_id
     * @param page
     * @param page_size
     * @param callback
     */
    public void fetchCreationComments(long creation_id, int page, int page_size, IResponse<List<Comment1stBean>> callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("creation_id", creation_id);
            // As in fetchFirstLevelComments, page is a page number: start_index is page times
            // page_size. For example, page 3 with page_size 10 starts at 30.
            request.put("start_index", page * page_size);
            request.put("limit", page_size);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Ka, request.toString(), new DynamicCommentsCallback(this, callback));
    }

    /**
     * 发布日常评论
     *
     * @param creation_id
     * @param comment
     * @param to_comment
     * @param say_to
     * @param callback
     */
    public void postCreationComment(long creation_id, String comment, String to_comment, String say_to, IResponse<Void> callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("creation_id", creation_id);
            request.put("comment", comment);
            // Same parsing rule as postReply: to_comment and say_to must be decimal strings, or
            // NumberFormatException escapes and nothing is sent. creation_id is already a long.
            request.put("to_comment", Long.parseLong(to_comment));
            request.put("say_to", Long.parseLong(say_to));
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.Ma, request.toString(), new PublishDynamicCommentCallback(this, callback));

    }

    /**
     * 查询谁看过我
     *
     * @param callback
     */
    public void fetchVisitors(IResponse<Visitors> callback) {
        JSONObject request = new JSONObject();
        try {
            // Paging is fixed to the first page with page_size 50, and this method has no
            // parameter for asking for later pages.
            request.put("page", 0);
            request.put("page_size", 50);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.va, request.toString(), new SeenMeListCallback(this, callback));

    }

}
