/*
 * Sends the app's server requests for user discovery, likes, posts, chats, questions and answers
 * through one shared instance. Each request method builds either a JSON body sent with
 * HttpUtils.post2 or a URL with a query parameter sent with get. It then hands over a callback
 * that receives this instance and the caller's IResponse, and the reply reaches the caller only
 * through that callback. init must run first, since every request passes the stored context to
 * HttpUtils.getInstance. answerCache and chatCache are only read and cleared here; code elsewhere
 * fills them through the public fields or the static accessors.
 */
package com.dortavio.prinerix.trans;

import android.content.Context;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.SCAnswerList;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.HttpUtils;

import app.trans.callback.AnswerDetailCallback;
import app.trans.callback.AnswerListCallback;
import app.trans.callback.AnswerQuestionCallback;
import app.trans.callback.BreakRelationCallback;
import app.trans.callback.CheckLikeCallback;
import app.trans.callback.ChatReplyListCallback;
import app.trans.callback.ClosePostChatCallback;
import app.trans.callback.CreateAnonymousChatCallback;
import app.trans.callback.DeleteAccountCallback;
import app.trans.callback.DeleteNewMediaFilesCallback;
import app.trans.callback.DeletePostCallback;
import app.trans.callback.DiscoverHistoryCallback;
import app.trans.callback.DiscoverUsersCallback;
import app.trans.callback.DislikeCallback;
import app.trans.callback.FriendListCallback;
import app.trans.callback.GetInterestListCallback;
import app.trans.callback.GetPostsCallback;
import app.trans.callback.GetPostsListCallback;
import app.trans.callback.JustLikeCallback;
import app.trans.callback.LikeCallback;
import app.trans.callback.LikeTooCallback;
import app.trans.callback.PostChatCallback;
import app.trans.callback.PublishPostCallback;
import app.trans.callback.QuestionListCallback;
import app.trans.callback.RadarLikeCallback;
import app.trans.callback.ResetLikeCallback;
import app.trans.callback.SetQuestionCallback;
import app.trans.callback.SysQuestionListCallback;
import app.trans.callback.UploadPhotoFileCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTSweet {
    public static final String TAG = "BTSweet";

    /**
     * Set by init to the application context rather than the argument itself; it is null until
     * init runs, and every request method passes it to HttpUtils.getInstance.
     */
    public Context context;
    /**
     * Created lazily by getInstance; being public, it can also be read or replaced directly.
     */
    public static BTSweet instance;
    /**
     * Answer lists keyed by a long id; getAnswers reads it and clearAnswers empties it, and
     * nothing in this class adds entries.
     */
    public Map<Long, List<SCAnswer>> answerCache = new HashMap<>();
    /**
     * Chats keyed by a string id, read by getChat and emptied by clearChats; entries are added
     * outside this class.
     */
    public Map<String, PostChat> chatCache = new HashMap<>();

    /**
     * Calls getApplicationContext on the argument, so a null context throws NullPointerException
     * here; calling init again replaces the stored context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; a fresh
     * instance has no context until init is called on it.
     */
    public static BTSweet getInstance() {
        if (instance == null) {
            instance = new BTSweet();
        }
        return instance;
    }

    /**
     * Static accessors that return an instance's fields; getAnswerCache and getChatCache return
     * the live maps as raw Map, so writes through them change what getAnswers and getChat read.
     */
    public static Context getContext(BTSweet sweet) {
        return sweet.context;
    }

    public static Map getAnswerCache(BTSweet sweet) {
        return sweet.answerCache;
    }

    public static Map getChatCache(BTSweet sweet) {
        return sweet.chatCache;
    }


    /**
     * Both the body and the endpoint depend on BTAccount's login state. When logged out, only sex
     * is sent, taken from the account rather than the argument, and unread, age, page and pageSize
     * are ignored. When logged in, the given filters and paging are sent instead.
     */
    public void searchUsers(int sex, int unread, List<Integer> age, int page, int pageSize, IResponse<List<UserInfo>> iResponse) {
        boolean login = BTAccount.getInstance().isLoggedIn();
        JSONObject json = new JSONObject();
        try {
            if (!login) {
                // Sends 3 minus the account's stored sex: a stored 1 gives 2 and a stored 2 gives
                // 1.
                json.put("sex", 3 - BTAccount.getInstance().getSex());
            } else {
                json.put("sex", sex);
                // un_read is left out entirely when unread is zero or negative.
                if (unread > 0)
                    json.put("un_read", unread);

                // A null or empty age list omits the key; otherwise each value is copied in list
                // order, so [20, 30] is sent as "age":[20,30].
                if(age!=null&&age.size()>0){
                    JSONArray j2=new JSONArray();
                    for (Integer i:age){
                        j2.put(i);
                    }
                    json.put("age",j2);
                }

                json.put("page", page);
                json.put("page_size", pageSize);
            }
        } catch (JSONException e) {
        }
        // The same login check picks URL_DISCOVER when logged in and URL_DISCOVER_USERS otherwise;
        // DiscoverUsersCallback gets this instance and the caller's IResponse.
        HttpUtils.getInstance(context).post2(login ? BTConstants.URL_DISCOVER : BTConstants.URL_DISCOVER_USERS, json.toString()
                , new DiscoverUsersCallback(BTSweet.this, iResponse));
    }


    /**
     * Posts only page and page_size to URL_FRIEND_LIST; FriendListCallback delivers a list of
     * UserInfo.
     */
    public void fetchUsers(int page, int pageSize, IResponse<List<UserInfo>>
            iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("page_size", pageSize);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_FRIEND_LIST, json.toString()
                , new FriendListCallback(BTSweet.this, iResponse));
    }


    /**
     * Sends a GET to URL_DELETE_NEW_MEDIA_FILES with uid appended as the id query parameter, for
     * example ?id=42, and no body.
     */
    public void fetchRecord(long uid, IResponse<String> iResponse) {
        String url = BTConstants.URL_DELETE_NEW_MEDIA_FILES + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new DeleteNewMediaFilesCallback(BTSweet.this, iResponse));
    }

    /**
     * Same GET pattern, with state as the id parameter, sent to URL_DISLIKE and handled by
     * DislikeCallback.
     */
    public void fetchState(long state, IResponse<String> iResponse) {
        String url = BTConstants.URL_DISLIKE + "?id=" + state;
        HttpUtils.getInstance(context).get(url, new DislikeCallback(BTSweet.this, iResponse));
    }


    /**
     * Unlike the GET calls, uid goes in a JSON body under "uid", posted to URL_RADAR_LIKE.
     */
    public void fetchRadar(long uid, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_RADAR_LIKE, json.toString()
                , new RadarLikeCallback(BTSweet.this, iResponse));
    }


    /**
     * GET to URL_CHECK_LIKE with uid as id; the callback is typed to deliver a Post.
     */
    public void fetchUser(long uid, IResponse<Post> iResponse) {
        String url = BTConstants.URL_CHECK_LIKE + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new CheckLikeCallback(BTSweet.this, iResponse));
    }

    /**
     * This and the next three methods share one shape: uid becomes the id query parameter of a
     * GET, each with its own endpoint and callback (URL_LIKE, URL_LIKE_TOO, URL_JUST_LIKE,
     * URL_BREAK_RELATION).
     */
    public void fetchSummary(long uid, IResponse<String> iResponse) {
        String url = BTConstants.URL_LIKE + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new LikeCallback(BTSweet.this, iResponse));
    }

    public void fetchDetail(long uid, IResponse<String> iResponse) {
        String url = BTConstants.URL_LIKE_TOO + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new LikeTooCallback(BTSweet.this, iResponse));
    }

    /**
     * Among these four, only this one delivers an Integer instead of a String.
     */
    public void fetchCount(long uid, IResponse<Integer> iResponse) {
        String url = BTConstants.URL_JUST_LIKE + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new JustLikeCallback(BTSweet.this, iResponse));
    }

    public void fetchVerify(long uid, IResponse<String> iResponse) {
        String url = BTConstants.URL_BREAK_RELATION + "?id=" + uid;
        HttpUtils.getInstance(context).get(url, new BreakRelationCallback(BTSweet.this, iResponse));
    }


    /**
     * Sends uid under the key post_id to URL_DELETE_POST.
     */
    public void fetchStatus(long uid, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("post_id", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_DELETE_POST, json.toString(), new DeletePostCallback(BTSweet.this, iResponse));
    }

    /**
     * Sends uuid under chat_id to URL_CLOSE_POST_CHAT; here the id is a string, unlike the long
     * ids above.
     */
    public void fetchChatStatus(String uuid, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("chat_id", uuid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_CLOSE_POST_CHAT, json.toString(), new ClosePostChatCallback(BTSweet.this, iResponse));
    }

    /**
     * Posts the file name and dimensions to URL_UPLOAD_PHOTO_FILE, with flag under the key
     * photo_code; this call itself sends no file bytes.
     */
    public void loadPhotos(String fileName, int width, int height, int flag, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("file_name", fileName);
            json.put("width", width);
            json.put("height", height);
            json.put("photo_code", flag);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_UPLOAD_PHOTO_FILE, json.toString(), new UploadPhotoFileCallback(BTSweet.this, iResponse));
    }


    /**
     * Posts a fixed interest_code of 0 to URL_MY_POSTS with no paging fields, so the caller cannot
     * choose an interest or a page here.
     */
    public void fetchPosts(IResponse<List<Post>> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("interest_code", 0);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_MY_POSTS, json.toString()
                , new GetPostsListCallback(BTSweet.this, iResponse));
    }


    /**
     * Posts to URL_POSTS, not URL_MY_POSTS, with is_cold set to true plus the given interest code
     * and paging.
     */
    public void fetchColdPosts(int interest_code, int page, int pageSize, IResponse<List<Post>> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("interest_code", interest_code);
            json.put("is_cold", true);
            json.put("page", page);
            json.put("page_size", pageSize);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_POSTS, json.toString()
                , new GetPostsCallback(BTSweet.this, iResponse));

    }


    /**
     * history is sent as history_type to URL_DISCOVER_HISTORY.
     */
    public void discoverHistory(int history, IResponse<List<UserInfo>> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("history_type", history);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_DISCOVER_HISTORY, json.toString(), new DiscoverHistoryCallback(BTSweet.this, iResponse));
    }

    /**
     * uid is a String appended as is after ?uid=, with no encoding done by this method.
     */
    public void fetchQuestions(String uid, IResponse<List<SCQuestion>> iResponse) {
        String url = BTConstants.URL_QUESTION_LIST + "?uid=" + uid;
        HttpUtils.getInstance(context).get(url, new QuestionListCallback(BTSweet.this, iResponse));
    }

    /**
     * Each question's toJson result becomes one element of the questions array, in list order. A
     * null list throws NullPointerException from the loop before any request is made, and an empty
     * list sends an empty array.
     */
    public void submitQuestions(List<SCQuestion> questions, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            JSONArray qs = new JSONArray();
            for (SCQuestion s : questions) {
                qs.put(s.toJson());
            }
            json.put("questions", qs);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_SET_QUESTION, json.toString()
                , new SetQuestionCallback(BTSweet.this, iResponse));
    }

    /**
     * The body is uid plus an answers array built from each SCAnswer's toJson in order; as in
     * submitQuestions, the list must not be null.
     */
    public void submitAnswers(long userId, List<SCAnswer> answers, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {

            json.put("uid", userId);
            JSONArray qs = new JSONArray();
            for (SCAnswer s : answers) {
                qs.put(s.toJson());
            }
            json.put("answers", qs);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_ANSWER_QUESTION, json.toString()
                , new AnswerQuestionCallback(BTSweet.this, iResponse));
    }


    /**
     * Pages through answers with page and page_size; AnswerListCallback delivers an SCAnswerList
     * rather than a plain list.
     */
    public void fetchAnswerList(int page, int pageSize, IResponse<SCAnswerList> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("page_size", pageSize);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_ANSWER_LIST, json.toString(), new AnswerListCallback(BTSweet.this, iResponse));
    }

    /**
     * GET with answer_id; the id is also passed to AnswerDetailCallback itself, the only GET here
     * that hands its parameter to the callback.
     */
    public void fetchAnswerDetail(long answerId, IResponse<List<SCAnswer>> iResponse) {
        String url = BTConstants.URL_ANSWER_DETAIL + "?answer_id=" + answerId;
        HttpUtils.getInstance(context).get(url, new AnswerDetailCallback(BTSweet.this, iResponse, answerId));
    }


    /**
     * GET without parameters to URL_REPLYS, delivering a list of PostChat.
     */
    public void fetchChats(IResponse<List<PostChat>> iResponse) {
        HttpUtils.getInstance(context).get(BTConstants.URL_REPLYS, new ChatReplyListCallback(BTSweet.this, iResponse));
    }

    /**
     * GET without parameters to URL_SYS_QUESTION_LIST, delivering plain strings.
     */
    public void fetchTags(IResponse<List<String>> iResponse) {
        HttpUtils.getInstance(context).get(BTConstants.URL_SYS_QUESTION_LIST, new SysQuestionListCallback(BTSweet.this, iResponse));
    }


    /**
     * Posts reason to URL_DELETE_ACCOUNT, handled by DeleteAccountCallback; because the result
     * type is Void, only the code and message carry information.
     */
    public void reportUser(String reason, IResponse<Void> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("reason", reason);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_DELETE_ACCOUNT, json.toString(), new DeleteAccountCallback(BTSweet.this, iResponse));
    }


    /**
     * GET to URL_RESET_LIKE with the fixed query source=4; the method takes no value of its own to
     * send.
     */
    public void fetchSource(IResponse<String> iResponse) {
        String url = BTConstants.URL_RESET_LIKE + "?source=4";
        HttpUtils.getInstance(context).get(url, new ResetLikeCallback(BTSweet.this, iResponse));
    }

    /**
     * Posts uid as post_id and uuid as chat_id to URL_CREATE_SHORT_CHAT; the result is Void, as in
     * reportUser.
     */
    public void fetchChat(long uid, String uuid, IResponse<Void> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("post_id", uid);
            json.put("chat_id", uuid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_CREATE_SHORT_CHAT, json.toString(), new CreateAnonymousChatCallback(BTSweet.this, iResponse));
    }

    /**
     * GET to URL_INTEREST_LIST; results come back as AllLables.Lable items.
     */
    public void fetchLabels(IResponse<List<AllLables.Lable>> iResponse) {
        HttpUtils.getInstance(context).get(BTConstants.URL_INTEREST_LIST, new GetInterestListCallback(BTSweet.this, iResponse));
    }


    /**
     * posts is sent as one string under the key posts, not as an array, together with
     * interest_code.
     */
    public void submitPosts(int interest_code, String posts, IResponse<String> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("interest_code", interest_code);
            json.put("posts", posts);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_PUBLISH_POST, json.toString()
                , new PublishPostCallback(BTSweet.this, iResponse));

    }


    /**
     * Posts uid as chat_id to URL_POST_CHAT and also gives uid to PostChatCallback; getChat uses
     * the same String key type.
     */
    public void fetchPostChat(String uid, IResponse<PostChat> iResponse) {
        JSONObject json = new JSONObject();
        try {
            json.put("chat_id", uid);
        } catch (JSONException e) {
        }
        HttpUtils.getInstance(context).post2(BTConstants.URL_POST_CHAT, json.toString(), new PostChatCallback(BTSweet.this, iResponse, uid));
    }

    /**
     * Returns null when no list is cached under id; the long is boxed to Long for the lookup.
     */
    public List<SCAnswer> getAnswers(long id) {
        return answerCache.get(id);
    }

    /**
     * Empties the map in place, so a map obtained through getAnswerCache shows the cleared state
     * too.
     */
    public void clearAnswers() {
        answerCache.clear();
    }

    /**
     * Returns null for an unknown id.
     */
    public PostChat getChat(String id) {
        return chatCache.get(id);
    }

    /**
     * Empties chatCache in place, like clearAnswers does for answerCache.
     */
    public void clearChats() {
        chatCache.clear();
    }

}
