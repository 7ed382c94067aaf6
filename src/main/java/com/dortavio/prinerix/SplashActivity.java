/*
 * Acts as the launch screen: it decides at startup whether the user must log in and which screen
 * to open next. onCreate drops a duplicate launcher start, stores the incoming intent's data URI,
 * then calls checkLoginAndRoute. That method either opens login, routes right away, or restores
 * the latest stored account and asks BTAccount to refresh it, handing it a response object built
 * with this activity. routeDeepLink maps the URI's first path segment to a MainActivity tab plus
 * an optional detail screen, and for a conversation-list link first tries handlePushIntent, which
 * reads push extras. The public static helpers let outside callers reach the private login and
 * routing steps.
 */
package com.dortavio.prinerix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.BaseActivity;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.tlink.prinerix.R;

import app.events.SplashAccountResponse;

import io.rong.push.RongPushClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Set only in onCreate from the launching intent's data; null when the app was started without
     * a URI, which makes routeDeepLink open plain MainActivity.
     */
    public Uri deepLinkUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A MAIN/LAUNCHER intent arriving when this activity is not the task root means the app's
        // task already exists, so finishing here returns the user to it instead of stacking a
        // second splash and login check.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            String intentCategory = Intent.CATEGORY_LAUNCHER;
            if (intent.hasCategory(intentCategory) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
        // The URI must be stored before checkLoginAndRoute runs, because that call can route
        // synchronously and routeDeepLink reads deepLinkUri.
        Intent intent = getIntent();
        if (intent != null) {
            deepLinkUri = intent.getData();
        }
        checkLoginAndRoute();
        setStatusBarTransparent();
    }

    private void routeDeepLink(boolean bEnableLaunchAnimation) {
        Intent mainIntent;

        if (deepLinkUri != null) {
            List<String> paths = deepLinkUri.getPathSegments();
            if (paths != null && paths.size() > 0) {
                String path = paths.get(0);

                if (path.equals("conversationlist")) {
                    // A push notification may carry its real target in extras instead of the URI,
                    // so those are tried first, with tab 3 as the fallback when they name nothing
                    // usable.
                    if (!handlePushIntent(bEnableLaunchAnimation))
                    {
                        mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("userme", bEnableLaunchAnimation);
                        mainIntent.putExtra("main_page", 3);
                        startActivity(mainIntent);
                    }
                } else if (path.equals("conversation")) {
                    // If MainActivity is already alive, only the detail screen is pushed on top of
                    // it; otherwise startActivities builds MainActivity underneath, so Back from
                    // the conversation lands on a tab instead of leaving the app.
                    if (BaseApplication.getInstance().isMainActivityRunning()) {
                        Intent intent = new Intent(this, ConversationActivity.class);
                        intent.setData(deepLinkUri);
                        startActivity(intent);
                    } else {
                        mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("userme", bEnableLaunchAnimation);
                        mainIntent.putExtra("main_page", 3);
                        Intent intent = new Intent(this, ConversationActivity.class);
                        intent.setData(deepLinkUri);
                        startActivities(new Intent[]{mainIntent, intent});
                    }
                } else if (path.equals("conversation_anonymous")) {
                    if (BaseApplication.getInstance().isMainActivityRunning()) {
                        Intent intent = new Intent(this, ConversationAnonymousActivity.class);
                        intent.setData(deepLinkUri);
                        startActivity(intent);
                    } else {
                        mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("userme", bEnableLaunchAnimation);
                        mainIntent.putExtra("main_page", 1);
                        Intent intent = new Intent(this, ConversationAnonymousActivity.class);
                        intent.setData(deepLinkUri);
                        startActivities(new Intent[]{mainIntent, intent});
                    }
                } else if (path.equals("messagelist")) {
                    // Message and answer lists always get a fresh MainActivity beneath them,
                    // without the running check used for conversations.
                    mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 4);
                    Intent intent = new Intent(this, MessageActivity.class);
                    intent.setData(deepLinkUri);
                    startActivities(new Intent[]{mainIntent, intent});
                } else if (path.equals("answerlist")) {
                    mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 3);
                    Intent intent = new Intent(this, SCAnswersActivity.class);
                    intent.setData(deepLinkUri);
                    startActivities(new Intent[]{mainIntent, intent});
                } else if (path.equals("paomianlist")) {
                    mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 2);
                    startActivity(mainIntent);
                }
            }
            else
            {
                // A URI with no path segments opens MainActivity without a main_page extra, the
                // same as having no URI at all.
                mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("userme", bEnableLaunchAnimation);
                startActivity(mainIntent);
            }
        } else {
            mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("userme", bEnableLaunchAnimation);
            startActivity(mainIntent);
        }
        // Reached on every branch, so the splash never stays in the back stack after routing.
        finish();
    }

    private void checkLoginAndRoute() {
        // An account with sex 0, or no account object at all, is treated as needing login even
        // though a session exists.
        if (BTAccount.getInstance().isLoggedIn()) {
            Account account = BTAccount.getInstance().getAccount();
            if (account == null || account.getSex() == 0) {
                goToLogin();
            } else {
                routeDeepLink(true);
            }
            return;
        }

        // With no live session, the most recent account saved locally is the only way to resume
        // without logging in.
        AccountInfo ai = DBCenter.getInstance().getLatestAccount();

        // No stored account in the local DB
        if (ai == null) {
            goToLogin();
            return;
        }

        Account account = new Account();
        // The stored account is kept as JSON in the row's extra field and rebuilt into an Account
        // here.
        account.fromLocalJson(ai.getExtra());

        // Stored account has no token
        if (TextUtils.isEmpty(account.getToken())) {
            goToLogin();
            return;
        }

        // The account is installed before the refresh starts. This branch neither routes nor
        // finishes, so the activity stays open until something acting on the response moves it on.
        BTAccount.getInstance().setAccount(account);
        BTAccount.getInstance().refreshAccount(new SplashAccountResponse(this));
    }

    /**
     * Gives outside code, which cannot call the private method, a way to send this activity to
     * login.
     */
    public static void goToLoginFrom(SplashActivity activity) {
        activity.goToLogin();
    }

    private void goToLogin() {
        // Login is opened with an empty second argument, and finishing afterwards keeps the splash
        // out from under the login screen.
        BTAccount.getInstance().openLogin(this, "");
        finish();
    }

    public static void routeDeepLinkFrom(SplashActivity activity, boolean bEnableLaunchAnimation) {
        activity.routeDeepLink(bEnableLaunchAnimation);
    }

    private boolean handlePushIntent(boolean bEnableLaunchAnimation) {
        Intent intent = getIntent();
        if (intent == null)
            return false;

        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return false;

        // Logs every extra under the checkHuaweiPush tag, which helps when the push payload does
        // not parse.
        for (String key : bundle.keySet()) {
            Log.e("checkHuaweiPush", "bundle key:" + key + " value:" + String.valueOf(bundle.get(key)));
        }
        String optionValue = bundle.getString("options");
        if (TextUtils.isEmpty(optionValue))
        {
            Log.e("checkHuaweiPush", "optionValue is empty");
            return false;
        }
        try {
            JSONObject datajson = new JSONObject(optionValue);
            String rcValue = datajson.optString("rc");
            // If "rc" is absent, optString gives an empty string, which JSONObject rejects with
            // JSONException, so the method returns false.
            JSONObject rc = new JSONObject(rcValue);
            String conversationType = rc.optString("conversationType");
            String targetId = rc.optString("targetId");
            String objectName = rc.optString("objectName");

            if (TextUtils.equals(conversationType, "1")) {
                // The URI follows the same scheme and first-segment layout that routeDeepLink
                // reads, so ConversationActivity receives the same data shape from either entry
                // path.
                Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().build();
                Uri.Builder builder = uri.buildUpon();
                builder.appendPath("conversation")
                        .appendPath(RongPushClient.ConversationType.PRIVATE.getName())
                        .appendQueryParameter("targetId", targetId);

                // As in routeDeepLink, a running MainActivity gets only the detail screen;
                // otherwise a two-screen stack is built with tab 3.
                if (BaseApplication.getInstance().isMainActivityRunning()) {
                    Intent conversationIntent = new Intent(this, ConversationActivity.class);
                    conversationIntent.setData(builder.build());
                    startActivity(conversationIntent);
                } else {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 3);
                    Intent conversationIntent = new Intent(this, ConversationActivity.class);
                    conversationIntent.setData(builder.build());
                    startActivities(new Intent[]{mainIntent, conversationIntent});
                }
                return true;
            }
            else if (TextUtils.equals(conversationType, "2")) {
                Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().build();
                Uri.Builder builder = uri.buildUpon();
                // Type "2" goes to the anonymous conversation screen with the DISCUSSION type name
                // as the second path segment and tab 1 beneath it.
                builder.appendPath("conversation_anonymous")
                        .appendPath(RongPushClient.ConversationType.DISCUSSION.getName())
                        .appendQueryParameter("targetId", targetId);

                if (BaseApplication.getInstance().isMainActivityRunning()) {
                    Intent conversationAnomIntent = new Intent(this, ConversationAnonymousActivity.class);
                    conversationAnomIntent.setData(builder.build());
                    startActivity(conversationAnomIntent);
                } else {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 1);
                    Intent conversationAnomIntent = new Intent(this, ConversationAnonymousActivity.class);
                    conversationAnomIntent.setData(builder.build());
                    startActivities(new Intent[]{mainIntent, conversationAnomIntent});
                }
                return true;
            }
            else if (TextUtils.equals(conversationType, "6")) {
                // Type "6" splits three ways: objectName VP:PmMatch opens tab 2 only, targetId
                // 3001 opens the answers list over tab 3, and anything else opens the message list
                // over tab 4.
                if (TextUtils.equals(objectName, "VP:PmMatch"))
                {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 2);
                    startActivity(mainIntent);
                }
                else if (TextUtils.equals(targetId, "3001"))
                {
                    Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().build();
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendPath("answerlist")
                            .appendPath(RongPushClient.ConversationType.SYSTEM.getName())
                            .appendQueryParameter("targetId", targetId);

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 3);
                    Intent systemConversationIntent = new Intent(this, SCAnswersActivity.class);
                    systemConversationIntent.setData(builder.build());
                    startActivities(new Intent[]{mainIntent, systemConversationIntent});
                }
                else {
                    Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().build();
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendPath("messagelist")
                            .appendPath(RongPushClient.ConversationType.SYSTEM.getName())
                            .appendQueryParameter("targetId", targetId);

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("userme", bEnableLaunchAnimation);
                    mainIntent.putExtra("main_page", 4);
                    Intent messageIntent = new Intent(this, MessageActivity.class);
                    messageIntent.setData(builder.build());
                    startActivities(new Intent[]{mainIntent, messageIntent});
                }
                // All three type-"6" branches start an activity, so true is returned for any of
                // them.
                return true;
            }
        } catch (JSONException e) {
            // A malformed options or rc string ends here, and the caller then falls back to
            // MainActivity on tab 3.
            Log.e("checkHuaweiPush", "JSONException : " + e.toString());
            return false;
        }
        // Reached when conversationType is anything else, including empty when rc lacks that
        // field, so the caller opens its default screen.
        return false;
    }
}
