/*
 * Holds the server's base URL and the request paths, all relative to it, that BTAccount passes to
 * HttpUtils. The base starts at a local default, loadBaseUrl fills it from the string resource,
 * and setBaseUrl pins it so loadBaseUrl changes nothing afterwards. Every change goes through
 * applyBaseUrl, which adds a missing trailing slash and rebuilds the four page URLs. resolve turns
 * a path into a full URL on the current base, but a page URL string copied before a base change
 * keeps the old base.
 */
package com.dortavio.prinerix.constants;

import android.content.Context;

/**
 * Paths of the app's server. Every request path is relative to the base URL, a setting read
 * from R.string.server_base_url (HttpUtils joins the two); setBaseUrl replaces it, e.g. for a
 * test server. The web pages opened in HtmlActivity need a full address, so they are rebuilt
 * whenever the base changes.
 */
public class BTConstants {

    /**
     * Base URL of the server, always ending with "/".
     */
    private static String baseUrl = "http://127.0.0.1:8080/";
    /**
     * True once setBaseUrl was called, so the resource value no longer replaces it.
     */
    private static boolean baseUrlFixed;
    /**
     * Shows the debug-only reset buttons.
     */
    private static boolean debugMode;

    // 网页
    public static String URL_USER_AGREEMENT;
    /**
     * Like URL_USER_AGREEMENT, these page URLs are reassigned by applyBaseUrl, so they should be
     * read when needed rather than stored.
     */
    public static String URL_PRIVACY_POLICY;
    public static String URL_INVITE;
    public static String URL_SHARE;

    static {
        // This block must stay below the baseUrl initializer: static initializers run in textual
        // order, and before that one baseUrl is still null, which applyBaseUrl would dereference.
        applyBaseUrl(baseUrl);
    }

    // 版本更新，后接版本号
    public static final String URL_CHECK_UPDATE = "api/checkUpdate?version_code=";

    // 账号
    public static final String URL_LOGIN = "api/login";
    public static final String URL_REGISTER = "api/register";
    /**
     * BTAccount.requestCode posts email, phone and scene here before a code is sent through
     * URL_VERIFY_CODE.
     */
    public static final String URL_CHECK_ACCOUNT_EXIST = "api/checkAccountExist";
    public static final String URL_VERIFY_CODE = "api/verifyCode";
    public static final String URL_RESET_PWD = "api/resetPwd";
    /**
     * BTAccount reads this with GET and no body, from both refreshAccount and fetchAccount.
     */
    public static final String URL_USER_ME = "api/userMe";
    public static final String URL_SUB_PERSON_DATA = "api/subPersonData";
    /**
     * BTAccount.fetchLables sends this as a GET with "?sex=" and the sex appended, not as a JSON
     * body.
     */
    public static final String URL_ACCOUNT_NAME = "api/accountName";
    /**
     * BTAccount.uploadFile posts image_type and file_name here; the object key it yields is what
     * uploadImageData and uploadImage later post as file_name.
     */
    public static final String URL_UPLOAD_IMAGE_OSS = "api/uploadImageOss";
    public static final String URL_UPDATE_PHOTO_FILE = "api/updatePhotoFile";
    public static final String URL_CHECK_AVATAR = "api/checkAvatar";
    public static final String URL_UPDATE_LOCATION = "api/updateLocation";
    public static final String URL_LIVING_VERIFY_TOKEN = "api/getLivingVerifyToken";
    public static final String URL_LIVING_VERIFY_FINISH = "api/livingVerifyFinish";
    public static final String URL_SUB_BEAUTY_AUTH = "api/subBeautyAuth";
    /**
     * BTAccount.fetchUserInfo appends "?uid=" and the user id.
     */
    public static final String URL_ACCOUNT_INFO = "api/getAccountInfo";
    public static final String URL_BLACK_LIST = "api/getBlackList";
    public static final String URL_BLACK_ACCOUNT = "api/blackAccount";
    public static final String URL_ACCOUNT_FOLLOW = "api/accountFollow";
    public static final String URL_MINE_FOLLOW = "api/mineFollow";
    public static final String URL_SUB_APPRAISE = "api/subAppraise";
    public static final String URL_MINE_APPRAISE = "api/mineAppraise";
    /**
     * BTAccount.getIMToken fetches this with GET and no parameters.
     */
    public static final String URL_IM_TOKEN = "api/getIMToken";
    public static final String URL_MATCHING_USER = "api/matchingUser";
    // 聊天权限
    public static final String URL_CHAT_AUTH_CONFIG = "api/getChatAuthConfig";
    /**
     * Like URL_CHAT_AUTH_CONFIG, URL_SET_MAIN_CHAT_PERSON and URL_RESET_AUTH_CONFIG, BTAccount
     * posts this with only the peer's id under uid.
     */
    public static final String URL_ASK_LOCK_CHAT = "api/askForLockChat";
    public static final String URL_RESET_AUTH_CONFIG = "api/resetAuthConfig";
    public static final String URL_SET_MAIN_CHAT_PERSON = "api/setMainChatPerson";
    /**
     * BTAccount.fetchChatAuthFrom posts the share id under the key uid here.
     */
    public static final String URL_SHARE_FINISH = "api/shareFinish";
    /**
     * Posted with uid and privilege, where BTAccount's comment gives 0 as end and 1 as keep.
     */
    public static final String URL_ONE_CHAT_FINISH = "api/oneChatFinish";
    /**
     * Posted with uid and a type; per BTAccount it spends an unlock.
     */
    public static final String URL_UNLOCK_CHAT_AUTH = "api/unlockChatAuth";
    // 相册、视频
    public static final String URL_MEDIA_FILES = "api/getMediaFiles";
    /**
     * Posted with the ids as a JSON array under "ids".
     */
    public static final String URL_REMOVE_MEDIA_FILES = "api/removeMediaFiles";
    /**
     * Posted with the same ids array plus attr 1, 2 or 3 as BTAccount lists them.
     */
    public static final String URL_SET_MEDIA_FILES_ATTR = "api/setMediaFilesAttr";
    public static final String URL_MINE_LIKE_VIDEO = "api/mineLikeVideo";
    public static final String URL_LIKE_VIDEO = "api/likeVideo";
    // 约会
    public static final String URL_MEETS = "api/getMeets";
    public static final String URL_MINE_SIGN_UP_MEETS = "api/mineSignUpMeets";
    public static final String URL_MINE_START_MEETS = "api/mineStartMeets";
    public static final String URL_PUBLISH_MEET = "api/publishMeet";
    /**
     * Posted with meet_id only; the answer is the sign-up list of that meeting.
     */
    public static final String URL_MINE_MEETS_DETAIL = "api/mineMeetsDetail";
    public static final String URL_END_SIGN_UP = "api/endSignUp";
    public static final String URL_SIGN_UP_MEETS = "api/signUpMeets";
    // 钱包、商品
    public static final String URL_PRODUCTS = "api/getProducts";
    public static final String URL_VIP_EQU_LIST = "api/getVIPEquList";
    /**
     * Posted with product_id, pay_type and count; BTAccount names pay_type 1 as WeChat and 2 as
     * Alipay.
     */
    public static final String URL_CREATE_SETTLE = "api/createSettle";
    /**
     * Posted with trade_num; BTAccount treats status 3 as paid.
     */
    public static final String URL_PAY_RET = "api/getPayRet";
    public static final String URL_ASSETS = "api/getAssets";
    public static final String URL_ALI_ACCOUNT = "api/getAliAccount";
    public static final String URL_BIND_ALI_PAY = "api/bindAliPay";
    public static final String URL_WITHDRAW_RATE = "api/getWithdrawRate";
    public static final String URL_SUB_WITHDRAW = "api/subWithdraw";
    public static final String URL_USER_TRADES = "api/getUserTrades";
    /**
     * Used the same way with "?type=", where 0 asks for all props.
     */
    public static final String URL_PROPS = "api/getProps";
    public static final String URL_USER_PROP_LIST = "api/getUserPropList";
    public static final String URL_BUY_PROP = "api/buyProp";
    /**
     * Posted with taskv_id, count and type.
     */
    public static final String URL_USE_TASK_VIP = "api/useTaskVip";
    public static final String URL_TASK_LIST = "api/getTaskList";

    // 视频
    public static final String C = "api/getRecommendVideos";
    public static final String D = "api/getCityVideos";
    public static final String E = "api/getVideo";
    public static final String F = "api/getImageUploadAuth";
    public static final String G = "api/getVideoUploadAuth";
    public static final String H = "api/refreshVideoUploadAuth";
    public static final String I = "api/publishVideo";
    public static final String P = "api/getComments";
    public static final String Q = "api/getCommentReplys";
    public static final String R = "api/publishComment";
    public static final String S = "api/deleteComment";
    public static final String U = "api/touch";
    public static final String V = "api/replyTouch";
    // 用户
    public static final String ea = "api/getNamesByIds";
    public static final String fa = "api/selectAccounts";
    public static final String sa = "api/setPrivacy";
    public static final String ta = "api/getPrivacy";
    public static final String va = "api/getSeenMeList";
    // 动态
    public static final String Ea = "api/getTopicList";
    public static final String Fa = "api/publishDynamic";
    public static final String Ga = "api/getDynamicList";
    public static final String Zb = "api/getDynamicListGuest";
    public static final String Ha = "api/getDynamic";
    public static final String Ia = "api/removeDynamic";
    public static final String Ja = "api/likeDynamic";
    public static final String Ka = "api/getDynamicComments";
    public static final String La = "api/getDynamicCommentReplys";
    public static final String Ma = "api/publishDynamicComment";
    public static final String Na = "api/deleteDynamicComment";
    // 私密照片、微信号、语音价格
    public static final String Ab = "api/checkGetNumb";
    public static final String Cb = "api/checkViewPhoto";
    public static final String Bb = "api/payForNumb";
    public static final String Db = "api/payForPhoto";
    public static final String Eb = "api/applyViewPhoto";
    public static final String Fb = "api/agreePrivatePhoto";
    public static final String eb = "api/setAudioChatPrice";
    public static final String fb = "api/getAudioChatPrice";
    public static final String gb = "api/audioChatPriceAck";
    // 泡面（漂流瓶）
    public static final String qb = "api/getBottleConfig";
    public static final String rb = "api/getBottleList";
    public static final String sb = "api/getChatBottle";
    public static final String tb = "api/contentDuration";
    public static final String ub = "api/nextBottle";
    public static final String vb = "api/closeBottle";
    public static final String wb = "api/deleteExpireBottle";
    public static final String xb = "api/createBottleChat";
    public static final String yb = "api/unlockIdentity";
    public static final String zb = "api/createBottle";
    public static final String URL_RESET_BOTTLE = "api/resetBottle";
    // 其它
    public static final String kc = "api/getConvention";
    public static final String lc = "api/complaint";
    public static final String mc = "api/getPhoneCode";
    public static final String URL_IMAGE_UPLOAD_AUTH = "api/getFriendsUploadAuth";

    // 心动
    public static final String URL_DISCOVER = "api/discover";
    public static final String URL_DISCOVER_USERS = "api/discoverUsers";
    public static final String URL_DISCOVER_HISTORY = "api/getDiscoverHistory";
    public static final String URL_FRIEND_LIST = "api/getFriendList";
    public static final String URL_DELETE_NEW_MEDIA_FILES = "api/delNewMediaFiles";
    public static final String URL_DISLIKE = "api/dislike";
    public static final String URL_LIKE = "api/like";
    public static final String URL_LIKE_TOO = "api/likeToo";
    public static final String URL_JUST_LIKE = "api/justLike";
    public static final String URL_RESET_LIKE = "api/resetLike";
    public static final String URL_CHECK_LIKE = "api/checkLike";
    public static final String URL_BREAK_RELATION = "api/breakRelation";
    public static final String URL_UPLOAD_PHOTO_FILE = "api/uploadPhotoFile";
    public static final String URL_QUESTION_LIST = "api/getQuestion";
    public static final String URL_SYS_QUESTION_LIST = "api/getSysQuestionList";
    public static final String URL_SET_QUESTION = "api/setQuestion";
    public static final String URL_ANSWER_QUESTION = "api/answerQuestion";
    public static final String URL_ANSWER_LIST = "api/getAnswerList";
    public static final String URL_ANSWER_DETAIL = "api/getAnswerDetail";
    public static final String URL_DELETE_ACCOUNT = "api/delAccount";
    // 雷达
    public static final String URL_INTEREST_LIST = "api/getInterestList";
    public static final String URL_POSTS = "api/getPosts";
    public static final String URL_MY_POSTS = "api/getMyPosts";
    public static final String URL_PUBLISH_POST = "api/publishPost";
    public static final String URL_DELETE_POST = "api/deletePost";
    public static final String URL_RADAR_LIKE = "api/radarLike";
    public static final String URL_REPLYS = "api/getReplys";
    public static final String URL_CREATE_SHORT_CHAT = "api/createAnonymousChat";
    public static final String URL_CLOSE_POST_CHAT = "api/closePostChat";
    public static final String URL_POST_CHAT = "api/getPostChat";

    /**
     * Points every request and page at another server, e.g. "http://127.0.0.1:40123/". The
     * resource value is not read again afterwards.
     */
    public static void setBaseUrl(String url) {
        // The flag is set first, so a later loadBaseUrl, for instance at application start, leaves
        // this choice in place.
        baseUrlFixed = true;
        applyBaseUrl(url);
    }

    /**
     * Takes the base URL from R.string.server_base_url unless setBaseUrl already chose one.
     */
    public static void loadBaseUrl(Context context) {
        // A null context keeps the current base, which is the default one if nothing has set it
        // yet.
        if (baseUrlFixed || context == null) {
            return;
        }
        // The resource value goes through the same normalisation, so it may omit the trailing
        // slash.
        applyBaseUrl(context.getString(com.tlink.prinerix.R.string.server_base_url));
    }

    /**
     * A path becomes a full URL on the base; a full URL is kept as it is.
     */
    public static String resolve(String url) {
        // A null path yields the bare base URL.
        if (url == null) {
            return baseUrl;
        }
        // The prefix check is case-sensitive, so only lower-case schemes are kept as they are.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped because baseUrl already ends with one, so "/api/login" and
        // "api/login" both become base + "api/login".
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static void applyBaseUrl(String url) {
        // url must not be null. A base without a trailing slash gains one, so every path and page
        // below can be appended directly.
        baseUrl = url.endsWith("/") ? url : url + "/";
        URL_USER_AGREEMENT = baseUrl + "page/agreement";
        URL_PRIVACY_POLICY = baseUrl + "page/privacy";
        // The invite and share pages end in a query key, and callers append the code or uid
        // straight after it.
        URL_INVITE = baseUrl + "page/invite?code=";
        URL_SHARE = baseUrl + "page/share?uid=";
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Only this setter changes the flag, which starts false.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
