/*
 * Opens the profile and beauty certification screens from the "me" tab of a signed-in MainActivity
 * and checks what reaches the server. openProfile waits until the nickname field is filled, which
 * shows the profile was loaded. Every test polls the server's user map or tables because the saves
 * are asynchronous. pickFirst selects the first entry of whatever popup list was shown last.
 */
package com.dortavio.prinerix.account;

import android.widget.ListView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile page, opened from the "me" tab: edits, the avatar, the photo wall and the beauty certification reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StubServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
    }

    private UserInfoActivity openProfile() throws Exception {
        MainActivity main = AccountSupport.startSignedIn(server, me).get();
        UserFragment tab = AccountSupport.meTab(main);
        tab.rootView.findViewById(R.id.rl_user).performClick();
        UserInfoActivity profile = (UserInfoActivity) AccountSupport.next(main, UserInfoActivity.class);
        // A non-empty nickname shows the profile data has come back from the server before
        // anything is edited.
        TestServer.waitFor(() -> profile.mNickNameEt.length() > 0);
        return profile;
    }

    @Test
    public void editedProfileIsSavedToServer() throws Exception {
        UserInfoActivity profile = openProfile();
        assertEquals("Ann", profile.mNickNameEt.getText().toString());
        profile.mNickNameEt.setText("Annie");
        profile.mProfessionEt.setText("pilot");
        profile.mQuestion1Et.setText("你喜欢猫吗？");
        profile.findViewById(R.id.tv_save).performClick();
        // The map is read once and polled afterwards, so changes the server makes to this user
        // show up in it.
        Map<String, Object> user = server.user(me);
        TestServer.waitFor(() -> "Annie".equals(user.get("account_name")));
        assertEquals("pilot", user.get("profession"));
        // the questions are saved by a request of their own
        TestServer.waitFor(() -> user.get("question_list") != null);
        assertEquals("你喜欢猫吗？", ((Map<?, ?>) ((List<?>) user.get("question_list")).get(0)).get("question"));
        // the saved account comes back into the app's session
        TestServer.waitFor(() -> "Annie".equals(BTAccount.getInstance().getAccount().getAccountName()));
    }

    @Test
    public void avatarAndWallPhotoAreUploadedAndStored() throws Exception {
        UserInfoActivity profile = openProfile();
        profile.mHeadRl.performClick();
        AccountSupport.pickPicture(profile);
        Map<String, Object> user = server.user(me);
        TestServer.waitFor(() -> user.get("avatar") != null);
        assertTrue(server.objects.containsKey(String.valueOf(user.get("avatar")).replaceFirst("^http://[^/]+/", "")));

        AccountSupport.later();
        // The second photo slot is used, so the stored wall entry is expected to carry photo_code
        // 2.
        profile.mPhoto2Iv.performClick();
        AccountSupport.pickPicture(profile);
        TestServer.waitFor(() -> !((List<?>) user.get("pic")).isEmpty());
        assertEquals(2L, ((Number) ((Map<?, ?>) ((List<?>) user.get("pic")).get(0)).get("photo_code")).longValue());
    }

    @Test
    public void beautyCertificationSendsContact() throws Exception {
        MainActivity main = AccountSupport.startSignedIn(server, me).get();
        AccountSupport.meTab(main).rootView.findViewById(R.id.tv_beauty_auth).performClick();
        BeautyAuthActivity auth = (BeautyAuthActivity) AccountSupport.next(main, BeautyAuthActivity.class);
        auth.mUIDRl.performClick();
        // The first contact type in the popup is chosen so the form has a type to submit.
        pickFirst();
        auth.mNumberEt.setText("wx-ann");
        auth.mTimePerioRl.performClick();
        // The first time period is chosen; the assertion expects its label to be stored as
        // contact_time.
        pickFirst();
        auth.mSubmitBtn.performClick();
        TestServer.waitFor(() -> server.table("beauty").size() == 1);
        Map<String, Object> row = server.table("beauty").get(0);
        assertEquals("wx-ann", row.get("contact_numb"));
        assertEquals("上午", row.get("contact_time"));
    }

    /**
     * Clicks position and id 0 of the ListView inside the latest popup.
     */
    private static void pickFirst() {
        AccountSupport.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class)
                .performItemClick(null, 0, 0);
    }
}
