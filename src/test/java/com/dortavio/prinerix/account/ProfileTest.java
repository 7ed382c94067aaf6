package com.dortavio.prinerix.account;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/** The profile page, opened from the "me" tab: edits are saved to the server and come back into the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StubServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
    }

    @Test
    public void editedProfileIsSavedToServer() throws Exception {
        MainActivity main = AccountSupport.startSignedIn(server, me).get();
        UserFragment tab = AccountSupport.meTab(main);
        tab.rootView.findViewById(R.id.rl_user).performClick();
        UserInfoActivity profile = (UserInfoActivity) AccountSupport.next(main, UserInfoActivity.class);
        TestServer.waitFor(() -> profile.mNickNameEt.length() > 0);
        assertEquals("Ann", profile.mNickNameEt.getText().toString());
        profile.mNickNameEt.setText("Annie");
        profile.mProfessionEt.setText("pilot");
        profile.mQuestion1Et.setText("你喜欢猫吗？");
        profile.findViewById(R.id.tv_save).performClick();
        Map<String, Object> user = server.user(me);
        TestServer.waitFor(() -> "Annie".equals(user.get("account_name")));
        assertEquals("pilot", user.get("profession"));
        assertEquals("你喜欢猫吗？", ((Map<?, ?>) ((List<?>) user.get("question_list")).get(0)).get("question"));
        // the saved account comes back into the app's session
        TestServer.waitFor(() -> "Annie".equals(BTAccount.getInstance().getAccount().getAccountName()));
    }
}
