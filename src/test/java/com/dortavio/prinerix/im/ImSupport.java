package com.dortavio.prinerix.im;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

import com.dortavio.prinerix.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;

import static org.robolectric.Shadows.shadowOf;

/** Signs in through the login screen and opens the main screen it starts. */
final class ImSupport {
    private static long nextPhone = 13900000100L;

    private ImSupport() {
    }

    static String newPhone() {
        return String.valueOf(nextPhone++);
    }

    /** Logs in with phone/secret123 and returns the started MainActivity once IM is connected. */
    static MainActivity login(String phone) throws Exception {
        return loginController(phone).get();
    }

    static ActivityController<MainActivity> loginController(String phone) throws Exception {
        BTAccount.getInstance().setAccount(null);
        // A returning user: the privacy policy was agreed to before.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean2("PrivatePolicy", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneNumEt.setText(phone);
        login.mPasswordEt.setText("secret123");
        login.mLoginBtn.performClick();
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        String uid = BTAccount.getInstance().getAccount().getUid();
        TestServer.waitFor(() -> uid.equals(RongIM.getInstance().getCurrentUserId()));
        return main;
    }

    /** Opens the private chat with a user as RongIM.startConversation's link does. */
    static ConversationActivity openChat(long userId) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.tlink.prinerix/conversation/private?targetId=" + userId));
        return Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
    }

    /** Texts of the rows of a list view, each row's texts joined by "|". */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts(row, out);
            out.append('\n');
        }
        return out.toString();
    }

    /** Texts of the items of a recycler view, each bound in a fresh holder, joined as in rows(ListView). */
    @SuppressWarnings("unchecked")
    static String rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts(holder.itemView, out);
            out.append('\n');
        }
        return out.toString();
    }

    /** Visible texts of a view tree, joined by "|". */
    static String textsOf(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
