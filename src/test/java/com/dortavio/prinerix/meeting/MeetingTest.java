/*
 * Drives the meetings page of the main screen against the stub server. setUp adds Ann ("her") and
 * Bob ("me"). Each test seeds the meetings and signups tables directly, then opens the page as me.
 * Tests follow started screens with TestServer.next and check both the rendered rows and the maps
 * stored on the server. The opened controller is kept in main so tearDown can destroy it.
 */
package com.dortavio.prinerix.meeting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.MeetingDetailActivity;
import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.fragment.MeetingFragment;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meetings page of the main screen: list, publish, sign-up, the organiser's view, profiles. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private StubServer server;
    /**
     * main stays null until a test opens the page, and tearDown skips it in that case.
     */
    private ActivityController<MainActivity> main;
    private long her;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        her = server.addAccount("13800000901", "secret1", 2, "Ann");
        me = server.addAccount("13800000902", "secret1", 1, "Bob");
    }

    @After
    public void tearDown() throws Exception {
        // Destroys the main screen so it does not outlive its test.
        if (main != null) main.pause().stop().destroy();
    }

    /** The first row of the page's "latest" tab. */
    private View firstRow() throws Exception {
        // Row 0 of the latest tab's recycler view, read after the page has loaded.
        return TestServer.row(MeetingSupport.page(main.get()).latestFragment.mMeetingRv, 0);
    }

    @Test
    public void pageListsStoredMeetings() throws Exception {
        MeetingSupport.meeting(server, her, "dinner downtown");
        main = MeetingSupport.open(server, me);
        assertEquals("dinner downtown", ((TextView) firstRow().findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("Ann", ((TextView) firstRow().findViewById(R.id.tv_name)).getText().toString());
        // The seeded account is expected to show an empty profession.
        assertEquals("", ((TextView) firstRow().findViewById(R.id.tv_profession)).getText().toString());
    }

    @Test
    public void verifiedUserPublishesMeeting() throws Exception {
        // Verification status 1 is what lets the publish button open the form. The unverified test
        // gets the prompt instead.
        server.setRealauth(me, 1);
        main = MeetingSupport.open(server, me);
        MeetingFragment page = MeetingSupport.page(main.get());
        TestServer.click(page.mPublishBtn);
        PublishMeetingActivity form = TestServer.next(main.get(), PublishMeetingActivity.class);
        ((CheckBox) TestServer.row(form.mDoRv, 1).findViewById(R.id.radio)).performClick();
        TestServer.click(form.mTimeDayRl);
        // Confirms the day picker with the day it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        TestServer.click(form.mTimePerioRl);
        ListView periods = LogicMutiSelect.getInstance().listView;
        // Period item 1 is picked here, and the stored slot is 2, so position 1 maps to slot 2.
        periods.performItemClick(periods.getAdapter().getView(1, null, periods), 1, 1);
        // the place search has its own test (PoiSearchTest)
        form.mPlaceTv.setText("王府井步行街");
        form.mExplainEt.setText("dinner and a film");
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        // A three-byte temp file is enough for the stub upload. The form signals the upload is
        // done by putting a non-empty tag on mUIDIv, which the next line waits for.
        form.uploadCover(cover.getPath());
        TestServer.waitFor(() -> !"".equals(form.mUIDIv.getTag()));
        TestServer.click(form.mSubmitBtn);
        // The form finishes only after a successful submit.
        TestServer.waitFor(form::isFinishing);

        // Index 0 is the new meeting, since this test seeded none.
        Map<String, Object> stored = server.table("meetings").get(0);
        assertEquals(me, ((Number) stored.get("account_id")).longValue());
        assertEquals(2L, ((Number) stored.get("slot")).longValue());
        assertEquals("看电影", ((Map<?, ?>) ((List<?>) stored.get("topic")).get(0)).get("name"));
        // The latest list is reloaded so the new meeting shows as its first row.
        page.latestFragment.mRefreshLayout.autoRefresh();
        assertEquals("dinner and a film", ((TextView) firstRow().findViewById(R.id.tv_detail)).getText().toString());

        // The next form starts with no topic checked.
        TestServer.click(page.mPublishBtn);
        PublishMeetingActivity next = TestServer.next(main.get(), PublishMeetingActivity.class);
        // A new form instance must not carry over the previous form's checked topic.
        assertFalse(((CheckBox) TestServer.row(next.mDoRv, 1).findViewById(R.id.radio)).isChecked());
    }

    @Test
    public void unverifiedUserGetsAuthPromptInsteadOfForm() throws Exception {
        main = MeetingSupport.open(server, me);
        TestServer.click(MeetingSupport.page(main.get()).mPublishBtn);
        PromptWindow prompt = (PromptWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(main.get().getString(R.string.str_noauth_popup), prompt.contentText.getText().toString());
        assertTrue(prompt.isShowing());
        // Neither the form nor any other screen is started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void otherUserSignsUpFromDetail() throws Exception {
        long meetId = MeetingSupport.meeting(server, her, "dinner downtown");
        main = MeetingSupport.open(server, me);
        TestServer.click(firstRow());
        MeetingDetailActivity detail = TestServer.next(main.get(), MeetingDetailActivity.class);
        TestServer.click(detail.mDateBtn);
        // The sign-up form is a popup window, not a dialog, so it is read from the latest popup.
        DatingTaDialog form = (DatingTaDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        form.explainEt.setText("see you there");
        TestServer.click(form.signUpBtn);
        // The form closes only once the sign-up request completes.
        TestServer.waitFor(() -> !form.isShowing());

        // Index 0 is the only signup, since the table started empty.
        Map<String, Object> signup = server.table("signups").get(0);
        assertEquals(meetId, ((Number) signup.get("meet_id")).longValue());
        assertEquals(me, ((Number) signup.get("account_id")).longValue());
        assertEquals("see you there", signup.get("leav_message"));
    }

    @Test
    public void organiserSeesSignupAndEndsMeeting() throws Exception {
        // me owns this meeting, so tapping its row opens MeetingIStartActivity instead of the
        // detail screen.
        long meetId = MeetingSupport.meeting(server, me, "dinner downtown");
        server.table("signups").add(Map.of("meet_id", meetId, "account_id", her, "leav_message", "count me in",
                "sign_up_status", 1, "created_at", "2026-12-15 10:00:00"));
        main = MeetingSupport.open(server, me);
        TestServer.click(firstRow());
        MeetingIStartActivity mine = TestServer.next(main.get(), MeetingIStartActivity.class);
        View signup = TestServer.row(mine.mSignupRv, 0);
        assertEquals("Ann", ((TextView) signup.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("count me in", ((TextView) signup.findViewById(R.id.tv_detail)).getText().toString());

        TestServer.click(mine.mStatusTv);
        String finished = mine.getString(R.string.str_meeting_status_finished);
        TestServer.waitFor(() -> finished.equals(mine.mStatusTv.getText().toString()));
        // Ending the meeting moves its stored status from the seeded 1 to 3.
        assertEquals(3, ((Number) server.table("meetings").get(0).get("status")).intValue());

        // the sign-up row opens the profile of the one who signed up
        TestServer.click(signup);
        assertEquals(String.valueOf(her), TestServer.next(mine, UserDetailActivity.class).uid);
    }

    @Test
    public void signedUpUserChatsWithOrganiserInstead() throws Exception {
        long meetId = MeetingSupport.meeting(server, her, "dinner downtown");
        // me has already signed up, so the row shows the waiting status and the date button opens
        // a chat.
        server.table("signups").add(Map.of("meet_id", meetId, "account_id", me, "leav_message", "count me in",
                "sign_up_status", 1, "created_at", "2026-12-15 10:00:00"));
        main = MeetingSupport.open(server, me);
        assertEquals(main.get().getString(R.string.str_signup_status_waiting),
                ((TextView) firstRow().findViewById(R.id.tv_status)).getText().toString());
        TestServer.click(firstRow());
        MeetingDetailActivity detail = TestServer.next(main.get(), MeetingDetailActivity.class);
        TestServer.click(detail.mDateBtn);
        // The started chat link carries the organiser's id as targetId.
        assertEquals(String.valueOf(her), shadowOf(detail).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void organiserProfileOpensFromRowAndFollowIsStored() throws Exception {
        MeetingSupport.meeting(server, her, "dinner downtown");
        main = MeetingSupport.open(server, me);
        TestServer.click(firstRow().findViewById(R.id.iv_head));
        UserDetailActivity profile = TestServer.next(main.get(), UserDetailActivity.class);
        // Waits for the profile's user info to load before tapping follow.
        TestServer.waitFor(() -> UserDetailActivity.getUserInfo(profile) != null);
        TestServer.click(profile.mFollowBtn);
        // follows holds "follower>followee" strings, so this waits for me following her.
        TestServer.waitFor(() -> server.follows.contains(me + ">" + her));
    }

    @Test
    public void organiserWechatIdOpensUnlockDialogForAnotherViewer() throws Exception {
        // The WeChat id is seeded on her account only, so me views it as another user.
        server.user(her).put("wechet_numb", "ann_wx");
        MeetingSupport.meeting(server, her, "dinner downtown");
        main = MeetingSupport.open(server, me);
        TestServer.click(firstRow().findViewById(R.id.iv_head));
        UserDetailFragment info = TestServer.next(main.get(), UserDetailActivity.class).userDetailFragment;
        // mWechatTv is null until the fragment's views exist, so it is checked before its
        // visibility.
        TestServer.waitFor(() -> info.mWechatTv != null && info.mWechatTv.getVisibility() == View.VISIBLE);
        TestServer.click(info.mWechatTv);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof WechatViewDialog);
    }
}
