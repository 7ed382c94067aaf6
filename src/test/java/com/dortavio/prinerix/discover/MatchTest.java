/*
 * Checks liking back from a woman's profile as the man she liked. setUp, signed in as her, submits
 * one question and calls fetchSummary for him. It then waits for both callbacks. Each test then
 * signs in as him and opens her SCUserDetailUpdateActivity by uid. The profile counts as loaded
 * once the name starts with "w7", the prefix every DiscoverSupport account gets. From there the
 * tests check the stored like and the match popup, or the toast when no likes are left.
 */
package com.dortavio.prinerix.discover;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * She has questions and has liked him. On her profile (opened from an avatar) the question button
 * of someone who liked him likes her back at once (BTSweet.fetchCount, the just-like call).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private StubServer server;
    private long him;
    private long her;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        him = DiscoverSupport.add(server, "13800000721", 1);
        her = DiscoverSupport.add(server, "13800000722", 2);
        DiscoverSupport.signIn(server, her);
        SCQuestion q = new SCQuestion();
        q.setQuestion_code(1);
        q.setQuestion("喜欢猫吗？");
        // One flag per call, so the wait below ends only after both asynchronous replies have come
        // back.
        boolean[] done = {false, false};
        BTSweet.getInstance().submitQuestions(Collections.singletonList(q), (e, m, v) -> done[0] = true);
        BTSweet.getInstance().fetchSummary(him, (e, m, v) -> done[1] = true);
        TestServer.waitFor(() -> done[0] && done[1]);
    }

    /**
     * Shared opening for both like-back tests. It waits for the loaded name before checking the
     * question button, which must be visible.
     */
    private void likeBackFromHerProfile() throws Exception {
        DiscoverSupport.signIn(server, him);
        SCUserDetailUpdateActivity profile = Robolectric.buildActivity(SCUserDetailUpdateActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();
        TestServer.waitFor(() -> profile.tvUserName.getText().toString().startsWith("w7"));
        assertEquals(View.VISIBLE, profile.ivViewQuestion.getVisibility());
        // Clearing toasts first means any toast counted later came from this click.
        ShadowToast.reset();
        TestServer.click(profile.ivViewQuestion);
    }

    /** Opened with two photos that her account no longer holds, her profile hides them once it loads. */
    @Test
    public void profileHidesPhotosHerLoadedDataNoLongerHas() throws Exception {
        DiscoverSupport.signIn(server, him);
        UserInfo shown = new UserInfo();
        // The intent carries a user with two pictures that her server account does not hold.
        // Loading from the server must then replace what was shown.
        shown.fromJson(new JSONObject().put("account_id", her)
                .put("pic", new JSONArray("[{\"image_url\":\"a.png\"},{\"image_url\":\"b.png\"}]")));
        SCUserDetailUpdateActivity profile = Robolectric.buildActivity(SCUserDetailUpdateActivity.class,
                new Intent().putExtra("uid", String.valueOf(her)).putExtra("user_info", shown)).setup().get();
        TestServer.waitFor(() -> profile.tvUserName.getText().toString().startsWith("w7"));
        // The second thumbnail is hidden once the loaded data, which has no pictures, takes over.
        assertEquals(View.GONE, profile.ivThumb2.getVisibility());
    }

    @Test
    public void likeBackIsStoredAndShowsMatch() throws Exception {
        likeBackFromHerProfile();

        // The like is stored as "him>her" before the popup is awaited.
        TestServer.waitFor(() -> server.likes.contains(him + ">" + her));
        // The dialog follows the app's answer by half a second of the app's clock.
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SCMatchSuccessDialog;
        });
        // The popup must still be showing and must carry her account id.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertEquals(her, SCMatchSuccessDialog.getUserInfo((SCMatchSuccessDialog) shown).getAccount_id());
    }

    @Test
    public void noLikesLeftStoresNothingAndShowsNoMatch() throws Exception {
        // With zero likes left, the click must only warn.
        server.user(him).put("like_times_left", 0);
        likeBackFromHerProfile();

        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Advances a full second, past the popup's half-second delay, so a wrongly shown match
        // would be visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(server.likes.contains(him + ">" + her));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
