package com.dortavio.prinerix.trans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.trans.data.Assets;
import com.dortavio.prinerix.trans.data.Bill;
import com.dortavio.prinerix.trans.data.CDLogin;
import com.dortavio.prinerix.trans.data.CDRegister;
import com.dortavio.prinerix.trans.data.CDResetPwd;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.trans.data.MeetingSignupInfo;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.dortavio.prinerix.trans.data.PersonData;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.trans.data.Task;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VIPEqu;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.trans.data.WithdrawRate;
import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.trans.callback.AccountBlackListCallback;
import app.trans.callback.AccountFollowCallback;
import app.trans.callback.AccountNameCallback;
import app.trans.callback.AliAccountCallback;
import app.trans.callback.AppraiseSubmitCallback;
import app.trans.callback.AskLockChatCallback;
import app.trans.callback.AssetsCallback;
import app.trans.callback.BeautyAuthCallback;
import app.trans.callback.BindAliPayCallback;
import app.trans.callback.BlackAccountCallback;
import app.trans.callback.BuyPropCallback;
import app.trans.callback.ChatAuthConfigCallback;
import app.trans.callback.CheckAccountExistCallback;
import app.trans.callback.CheckAvatarCallback;
import app.trans.callback.CreateSettleCallback;
import app.trans.callback.EndSignUpCallback;
import app.trans.callback.GetAccountInfoCallback;
import app.trans.callback.GetMediaFilesCallback;
import app.trans.callback.IMTokenCallback;
import app.trans.callback.LikeVideoCallback;
import app.trans.callback.LivingVerifyFinishCallback;
import app.trans.callback.LivingVerifyTokenCallback;
import app.trans.callback.LoginCallback;
import app.trans.callback.MatchingUserCallback;
import app.trans.callback.MeetsCallback;
import app.trans.callback.MineAppraiseCallback;
import app.trans.callback.MineFollowCallback;
import app.trans.callback.MineLikeVideoCallback;
import app.trans.callback.MineMeetsDetailCallback;
import app.trans.callback.MineSignUpMeetsCallback;
import app.trans.callback.MineStartMeetsCallback;
import app.trans.callback.OneChatFinishCallback;
import app.trans.callback.OssUploadCallback;
import app.trans.callback.PayRetCallback;
import app.trans.callback.ProductListCallback;
import app.trans.callback.PropListCallback;
import app.trans.callback.PublishMeetCallback;
import app.trans.callback.RegisterCallback;
import app.trans.callback.RemoveMediaFilesCallback;
import app.trans.callback.ResetAuthConfigCallback;
import app.trans.callback.ResetPwdCallback;
import app.trans.callback.SetMainChatPersonCallback;
import app.trans.callback.SetMediaFilesAttrCallback;
import app.trans.callback.ShareFinishCallback;
import app.trans.callback.SignUpMeetsCallback;
import app.trans.callback.SubPersonDataCallback;
import app.trans.callback.SubWithdrawCallback;
import app.trans.callback.TaskListCallback;
import app.trans.callback.UnlockChatAuthCallback;
import app.trans.callback.UpdateLocationCallback;
import app.trans.callback.UpdatePhotoFileCallback;
import app.trans.callback.UseTaskVipCallback;
import app.trans.callback.UserMeCallback;
import app.trans.callback.UserMeCallback2;
import app.trans.callback.UserPropListCallback;
import app.trans.callback.UserTradesCallback;
import app.trans.callback.VerifyCodeCallback;
import app.trans.callback.VipEquListCallback;
import app.trans.callback.WithdrawRateCallback;

/**
 * Singleton facade for the account side of the server: session, profile, social relations, chat
 * permissions, media, meetings and the wallet. Each method builds a JSON body or a query string
 * and hands it to HttpUtils with a callback from app.trans.callback that wraps the caller's
 * IResponse. init must run once with a Context (BaseApplication does it).
 */
public class BTAccount {

    public static BTAccount instance;

    public Context context;
    /**
     * The signed-in account, or null. A guest has no account, only the sex picked on
     * RegisterInfoActivity.
     */
    public Account account;
    public int guestSex;
    public AllLables allLables;
    public Map<String, ChatAuthConfig> chatAuthConfigs = new HashMap<>();
    public Map<String, UserInfo> userInfos = new HashMap<>();

    public static synchronized BTAccount getInstance() {
        if (instance == null) {
            instance = new BTAccount();
        }
        return instance;
    }

    /**
     * Keeps the application context for requests, resources and the local account database.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        HttpUtils.getInstance(this.context);
    }

    // ---- bridges used by app.trans.callback ----

    public static Context getContext(BTAccount account) {
        return account.context;
    }

    public static Account getAccount(BTAccount account) {
        return account.account;
    }

    public static Account getAccountInfo(BTAccount account) {
        return account.account;
    }

    public static void setAccount(BTAccount account, Account value) {
        account.account = value;
    }

    public static AllLables getAllLables(BTAccount account) {
        return account.allLables;
    }

    public static void setAllLables(BTAccount account, AllLables lables) {
        account.allLables = lables;
    }

    public static Map<String, ChatAuthConfig> getChatAuthConfigs(BTAccount account) {
        return account.chatAuthConfigs;
    }

    public static Map<String, UserInfo> getUserInfos(BTAccount account) {
        return account.userInfos;
    }

    // ---- session state ----

    public boolean isLoggedIn() {
        return account != null && account.isLogined();
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public int getSex() {
        return account != null ? account.getSex() : guestSex;
    }

    /**
     * The sex a guest browses as; a signed-in account keeps its own.
     */
    public void setSex(int sex) {
        guestSex = sex;
        if (account != null && !account.isLogined()) {
            account.setSex(sex);
        }
    }

    public AllLables getAllLables() {
        return allLables;
    }

    public ChatAuthConfig getChatAuthConfig(String userId) {
        return chatAuthConfigs.get(userId);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfos.get(userId);
    }

    /**
     * Opens the login screen: the gesture screen when the latest local account uses a gesture
     * (status 3), otherwise LoginActivity, prefilled with accountName when it is given.
     */
    public void openLogin(Context from, String accountName) {
        Context ctx = from != null ? from : context;
        AccountInfo latest = DBCenter.getInstance().getLatestAccount();
        Intent intent;
        if (latest != null && latest.getStatus() == 3 && TextUtils.isEmpty(accountName)) {
            intent = new Intent(ctx, GestureLoginActivity.class);
            intent.putExtra("account", latest.getEmail());
        } else {
            intent = new Intent(ctx, LoginActivity.class);
            if (!TextUtils.isEmpty(accountName)) {
                intent.putExtra("account", accountName);
            }
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Ends the session: the in-memory account and caches are dropped, and the local record
     * loses its token so the next start does not restore it.
     *
     * @param clearLocal also drop the stored token
     * @param openLogin  open the login screen afterwards
     */
    public void logout(boolean clearLocal, boolean openLogin) {
        Account old = account;
        if (old != null && clearLocal) {
            AccountInfo info = DBCenter.getInstance().findAccount(
                    !TextUtils.isEmpty(old.getEmail()) ? old.getEmail() : old.getPhone());
            if (info != null) {
                Account stored = new Account();
                stored.fromLocalJson(info.getExtra());
                stored.setToken(null);
                stored.setSsid(null);
                info.setExtra(stored.toLocalJson());
                DBCenter.getInstance().saveAccount(info);
            }
        }
        account = null;
        guestSex = 0;
        chatAuthConfigs.clear();
        userInfos.clear();
        if (old != null) {
            old.setLogined(false);
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGOUT, old);
        }
        if (openLogin && context != null) {
            openLogin(context, "");
        }
    }

    // ---- account ----

    public void login(Activity activity, CDLogin login, IResponse<Account> callback) {
        post(BTConstants.URL_LOGIN, login.toJson(), new LoginCallback(this, callback, login));
    }

    public void register(CDRegister register, IResponse<Account> callback) {
        post(BTConstants.URL_REGISTER, register.toJson(), new RegisterCallback(this, callback, register));
    }

    /**
     * Asks whether a code may be sent for this phone in this scene ("Register": the phone must
     * be new; "Resetpassword": it must exist). The answer carries a one-time tag, or no data.
     */
    public void requestCode(String email, String phone, String scene, IResponse<String> callback) {
        JSONObject body = json("email", email, "phone", phone, "scene", scene);
        post(BTConstants.URL_CHECK_ACCOUNT_EXIST, body, new CheckAccountExistCallback(this, callback));
    }

    public void sendVerificationCode(String email, String phone, String scene, String tag, IResponse<Void> callback) {
        JSONObject body = json("email", email, "phone", phone, "scene", scene, "tag", tag);
        post(BTConstants.URL_VERIFY_CODE, body, new VerifyCodeCallback(this, callback));
    }

    public void resetPassword(CDResetPwd data, IResponse<Account> callback) {
        post(BTConstants.URL_RESET_PWD, data.toJson(), new ResetPwdCallback(this, data, callback));
    }

    /**
     * Reloads the signed-in account in place and tells the state listeners.
     */
    public void refreshAccount(IResponse<Account> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_USER_ME, new UserMeCallback(this, callback));
    }

    /**
     * Reloads the signed-in account; callback may be null.
     */
    public void fetchAccount(IResponse<Account> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_USER_ME, new UserMeCallback2(this, callback));
    }

    public void updatePersonData(PersonData data, IResponse<String> callback) {
        post(BTConstants.URL_SUB_PERSON_DATA, data.toJson(), new SubPersonDataCallback(this, callback));
    }

    /**
     * The label sets (figures, characters, wants...) offered for the given sex.
     */
    public void fetchLables(int sex, IResponse<AllLables> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_ACCOUNT_NAME + "?sex=" + sex, new AccountNameCallback(this, callback));
    }

    /**
     * Uploads a file to the storage the server names: kind is "portrait", "photos", "paomian"
     * or "complaint". The callback receives the stored object key.
     */
    public void uploadFile(String kind, File file, IResponse<String> callback) {
        JSONObject body = json("image_type", kind, "file_name", file.getName());
        post(BTConstants.URL_UPLOAD_IMAGE_OSS, body, new OssUploadCallback(this, callback, kind, file));
    }

    /**
     * Makes an uploaded image the account's avatar.
     */
    public void uploadImageData(String objectKey, int width, int height, IResponse<String> callback) {
        JSONObject body = json("file_name", objectKey, "width", width, "height", height);
        post(BTConstants.URL_CHECK_AVATAR, body, new CheckAvatarCallback(this, callback));
    }

    /**
     * Adds an uploaded image to the account's album.
     */
    public void uploadImage(String objectKey, int width, int height, int photoCode, IResponse<String> callback) {
        JSONObject body = json("file_name", objectKey, "width", width, "height", height, "photo_code", photoCode);
        post(BTConstants.URL_UPDATE_PHOTO_FILE, body, new UpdatePhotoFileCallback(this, callback));
    }

    public void updateLocation(double longitude, double latitude, IResponse<Void> callback) {
        JSONObject body = json("longitude", longitude, "latitude", latitude);
        post(BTConstants.URL_UPDATE_LOCATION, body, new UpdateLocationCallback(this, callback));
    }

    /**
     * Token for the real-person verification.
     */
    public void fetchConfig(IResponse<String> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_LIVING_VERIFY_TOKEN, new LivingVerifyTokenCallback(this, callback));
    }

    /**
     * Result of the real-person verification (status 1 = passed).
     */
    public void fetchCount(IResponse<Integer> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_LIVING_VERIFY_FINISH, new LivingVerifyFinishCallback(this, callback));
    }

    /**
     * Applies for beauty certification with a contact method, number and a time to call.
     */
    public void submitContact(String method, String number, String time, IResponse<Void> callback) {
        JSONObject body = json("contact_type", method, "contact_numb", number, "contact_time", time);
        post(BTConstants.URL_SUB_BEAUTY_AUTH, body, new BeautyAuthCallback(this, callback));
    }

    public void getIMToken(IResponse<String> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_IM_TOKEN, new IMTokenCallback(this, callback));
    }

    // ---- users ----

    /**
     * Asks for a random match; the answer is the matched user.
     */
    public void matchingUser(IResponse<UserInfo> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_MATCHING_USER, new MatchingUserCallback(this, callback));
    }


    public void fetchUserInfo(String uid, IResponse<UserInfo> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_ACCOUNT_INFO + "?uid=" + uid, new GetAccountInfoCallback(this, callback, uid));
    }

    /**
     * One page of the blacklist.
     */
    public void fetchUserPage(int page, int pageSize, IResponse<List<UserInfo>> callback) {
        post(BTConstants.URL_BLACK_LIST, json("page", page, "page_size", pageSize), new AccountBlackListCallback(this, callback));
    }

    /**
     * Blocks (1) or unblocks (0) a user.
     */
    public void reportContent(String uid, int black, IResponse<Void> callback) {
        post(BTConstants.URL_BLACK_ACCOUNT, json("uid", uid, "type", black), new BlackAccountCallback(this, callback));
    }

    /**
     * One page of the users I follow.
     */
    public void fetchFollows(int page, int pageSize, IResponse<List<UserInfo>> callback) {
        post(BTConstants.URL_MINE_FOLLOW, json("page", page, "page_size", pageSize), new MineFollowCallback(this, callback));
    }

    /**
     * Follows (1) or unfollows (0) a user.
     */
    public void reportItem(String uid, int follow, IResponse<Void> callback) {
        post(BTConstants.URL_ACCOUNT_FOLLOW, json("uid", uid, "type", follow), new AccountFollowCallback(this, callback));
    }

    public void reportItem(String uid, int follow) {
        reportItem(uid, follow, new VoidResult());
    }

    public void submitAppraise(long uid, List<String> appraises, IResponse<Void> callback) {
        JSONObject body = json("uid", uid);
        put(body, "appraise", new JSONArray(appraises));
        post(BTConstants.URL_SUB_APPRAISE, body, new AppraiseSubmitCallback(this, callback));
    }

    /**
     * Appraisals of a user (uid 0 = the account itself).
     */
    public void fetchAppraises(long uid, int type, IResponse<List<Appraise>> callback) {
        post(BTConstants.URL_MINE_APPRAISE, json("uid", uid, "type", type), new MineAppraiseCallback(this, callback));
    }

    // ---- chat permissions ----

    /**
     * Reloads the chat config with a user.
     */
    public void fetchChatAuthFor(String userId, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_CHAT_AUTH_CONFIG, json("uid", userId), new ChatAuthConfigCallback(this, callback, userId));
    }

    /**
     * Makes this account the main chat of the user.
     */
    public void fetchChatAuthTo(String userId, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_SET_MAIN_CHAT_PERSON, json("uid", userId), new SetMainChatPersonCallback(this, callback, userId));
    }

    /**
     * Asks the user to lock the chat with this account.
     */
    public void fetchChatAuthByAb(String userId, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_ASK_LOCK_CHAT, json("uid", userId), new AskLockChatCallback(this, callback, userId));
    }

    /**
     * Debug: resets the chat config with the user.
     */
    public void fetchChatAuthByDb(String userId, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_RESET_AUTH_CONFIG, json("uid", userId), new ResetAuthConfigCallback(this, callback));
    }

    /**
     * Reports a finished share, which grants chat unlocks.
     */
    public void fetchChatAuthFrom(String shareId, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_SHARE_FINISH, json("uid", shareId), new ShareFinishCallback(this, callback, shareId));
    }

    /**
     * Ends the one-to-one chat window with the user (privilege 0) or keeps it (1).
     */
    public void fetchChatAuthWithPrivilege(String userId, int privilege, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_ONE_CHAT_FINISH, json("uid", userId, "privilege", privilege), new OneChatFinishCallback(this, callback, userId));
    }

    /**
     * Unlocks the chat with the user, spending an unlock.
     */
    public void requestChatAuth(String userId, int type, IResponse<ChatAuthConfig> callback) {
        post(BTConstants.URL_UNLOCK_CHAT_AUTH, json("uid", userId, "type", type), new UnlockChatAuthCallback(this, callback, userId));
    }

    // ---- media ----

    /**
     * A user's photos (type 1) or videos (type 2), one page.
     */
    public void fetchMediaList(long uid, int type, int page, int pageSize, IResponse<List<MediaData>> callback) {
        JSONObject body = json("uid", uid, "type", type, "page", page, "page_size", pageSize);
        post(BTConstants.URL_MEDIA_FILES, body, new GetMediaFilesCallback(this, callback));
    }

    public void removeMedia(List<Long> ids, IResponse<Void> callback) {
        JSONObject body = new JSONObject();
        put(body, "ids", new JSONArray(ids));
        post(BTConstants.URL_REMOVE_MEDIA_FILES, body, new RemoveMediaFilesCallback(this, callback));
    }

    /**
     * Sets public (1), private (2) or cover (3) on the given media.
     */
    public void updateMediaAttr(List<Long> ids, int attr, IResponse<Void> callback) {
        JSONObject body = json("attr", attr);
        put(body, "ids", new JSONArray(ids));
        post(BTConstants.URL_SET_MEDIA_FILES_ATTR, body, new SetMediaFilesAttrCallback(this, callback));
    }

    /**
     * Videos this account liked.
     */
    public void fetchVideos(int page, int pageSize, IResponse<List<VideoBean>> callback) {
        post(BTConstants.URL_MINE_LIKE_VIDEO, json("page", page, "page_size", pageSize), new MineLikeVideoCallback(this, callback));
    }

    /**
     * Likes (1) or unlikes (0) a video.
     */
    public void submitVideoDigg(String videoId, int digg, IResponse<Void> callback) {
        post(BTConstants.URL_LIKE_VIDEO, json("video_id", videoId, "is_digg", digg), new LikeVideoCallback(this, callback));
    }

    // ---- meetings ----

    public void requestMeetings(int page, int offset, int pageSize, IResponse<List<MeetingInfo>> callback) {
        JSONObject body = json("page", page, "offset", offset, "page_size", pageSize);
        post(BTConstants.URL_MEETS, body, new MeetsCallback(this, callback));
    }

    public void getJoinedMeetings(int page, int pageSize, IResponse<List<MeetingInfo>> callback) {
        post(BTConstants.URL_MINE_SIGN_UP_MEETS, json("page", page, "page_size", pageSize), new MineSignUpMeetsCallback(this, callback));
    }

    public void getStartedMeetings(int page, int pageSize, IResponse<List<MeetingInfo>> callback) {
        post(BTConstants.URL_MINE_START_MEETS, json("page", page, "page_size", pageSize), new MineStartMeetsCallback(this, callback));
    }

    public void publishMeeting(MeetingInfo info, IResponse<Void> callback) {
        post(BTConstants.URL_PUBLISH_MEET, info.toJson(), new PublishMeetCallback(this, callback));
    }

    public void querySignupList(long meetId, IResponse<List<MeetingSignupInfo>> callback) {
        post(BTConstants.URL_MINE_MEETS_DETAIL, json("meet_id", meetId), new MineMeetsDetailCallback(this, callback));
    }

    public void endMeeting(long meetId, IResponse<Void> callback) {
        post(BTConstants.URL_END_SIGN_UP, json("meet_id", meetId), new EndSignUpCallback(this, callback));
    }

    public void signUpMeeting(long meetId, String picture, String explain, IResponse<Void> callback) {
        JSONObject body = json("meet_id", meetId, "picture", picture, "explain", explain);
        post(BTConstants.URL_SIGN_UP_MEETS, body, new SignUpMeetsCallback(this, callback));
    }

    // ---- wallet and store ----

    /**
     * Products of a kind: 1 VIP, 2 coins.
     */
    public void fetchProducts(int type, IResponse<List<Product>> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_PRODUCTS + "?type=" + type, new ProductListCallback(this, callback));
    }

    public void fetchVipEquipments(IResponse<List<VIPEqu>> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_VIP_EQU_LIST, new VipEquListCallback(this, callback));
    }

    /**
     * Creates an unpaid trade for a product; payType 1 WeChat, 2 Alipay.
     */
    public void createTrade(long productId, int payType, int count, IResponse<TradeInfo> callback) {
        JSONObject body = json("product_id", productId, "pay_type", payType, "count", count);
        post(BTConstants.URL_CREATE_SETTLE, body, new CreateSettleCallback(this, callback));
    }

    /**
     * Status of a trade; 3 means paid.
     */
    public void fetchTradeStatus(String tradeNum, IResponse<Integer> callback) {
        post(BTConstants.URL_PAY_RET, json("trade_num", tradeNum), new PayRetCallback(this, callback));
    }

    public void fetchAssets(IResponse<Assets> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_ASSETS, new AssetsCallback(this, callback));
    }

    public void fetchOtcAccount(IResponse<OTCAccount> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_ALI_ACCOUNT, new AliAccountCallback(this, callback));
    }

    public void bindAliAccount(String aliAccount, String name, IResponse<Void> callback) {
        post(BTConstants.URL_BIND_ALI_PAY, json("account", aliAccount, "name", name), new BindAliPayCallback(this, callback));
    }

    public void fetchWithdrawRate(IResponse<WithdrawRate> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_WITHDRAW_RATE, new WithdrawRateCallback(this, callback));
    }

    public void withdrawCash(double amount, IResponse<Void> callback) {
        post(BTConstants.URL_SUB_WITHDRAW, json("amount", amount), new SubWithdrawCallback(this, callback));
    }

    public void fetchBills(int page, int pageSize, IResponse<List<Bill>> callback) {
        post(BTConstants.URL_USER_TRADES, json("page", page, "page_size", pageSize), new UserTradesCallback(this, callback));
    }

    /**
     * Props on sale of a kind (0 = all).
     */
    public void fetchProps(int type, IResponse<List<Prop>> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_PROPS + "?type=" + type, new PropListCallback(this, callback));
    }

    public void fetchPropMines(IResponse<List<PropMine>> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_USER_PROP_LIST, new UserPropListCallback(this, callback));
    }

    public void buyProp(long propId, int count, IResponse<Void> callback) {
        post(BTConstants.URL_BUY_PROP, json("prop_id", propId, "count", count), new BuyPropCallback(this, callback));
    }

    /**
     * Uses an owned VIP card (taskv_id).
     */
    public void submitTaskUse(long taskvId, int count, int type, IResponse<Void> callback) {
        JSONObject body = json("taskv_id", taskvId, "count", count, "type", type);
        post(BTConstants.URL_USE_TASK_VIP, body, new UseTaskVipCallback(this, callback));
    }

    public void fetchTasks(IResponse<List<Task>> callback) {
        HttpUtils.getInstance(context).get(BTConstants.URL_TASK_LIST, new TaskListCallback(this, callback));
    }

    // ---- helpers ----

    private void post(String url, JSONObject body, HttpUtils.HttpCallback callback) {
        HttpUtils.getInstance(context).post2(url, body == null ? "{}" : body.toString(), callback);
    }

    /**
     * Builds a body from key, value pairs; null values are left out.
     */
    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            put(object, (String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number is left out
        }
    }

    /**
     * Answer sink for calls made without a callback.
     */
    private static class VoidResult implements IResponse<Void> {
        @Override
        public void onResponse(String code, String msg, Void aVoid) {
        }
    }
}
