/*
 * Signs in with an account whose sex is 0 and whose name is empty, which leads to
 * RegisterInfoActivity instead of the main screen. The test fills the basic profile: picture,
 * nickname, sex, the default birthday and height, and the first province and city. It submits and
 * waits for the questions step to become visible. It then checks the server copy, picks a preset
 * question and finishes. MainActivity must open next, and the chosen question must be stored as
 * the first entry.
 */
package com.dortavio.prinerix.account;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.dialog.CityPickerDialog;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account without a basic profile signs in and is led through the profile and questions pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInfoTest {
    private StubServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        // Sex 0 and an empty name make this an account without a basic profile.
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 0, "");
    }

    @Test
    public void basicProfileAndQuestionsAreSavedThenMainOpens() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = (LoginActivity) AccountSupport.next(splash, LoginActivity.class);
        login.mPhoneNumEt.setText(AccountSupport.PHONE.substring(4));
        login.mPasswordEt.setText(AccountSupport.PASSWORD);
        login.mLoginBtn.performClick();
        TestServer.waitFor(login::isFinishing);
        // A signed-in account without a profile is expected to go to RegisterInfoActivity after
        // login.
        RegisterInfoActivity info = (RegisterInfoActivity) AccountSupport.next(login, RegisterInfoActivity.class);

        info.mUIDRl.performClick();
        AccountSupport.pickPicture(info);
        TestServer.waitFor(() -> info.mUIDIv.getTag() != null);
        info.mNickNameEt.setText("Cleo");
        info.mFemaleRb.performClick();
        info.mBirthdayRl.performClick();
        // The date picker is submitted without changes, so its default birthday is saved.
        RegisterInfoActivity.accessTimePicker(info).getDialog().findViewById(R.id.btnSubmit).performClick();
        info.mHeightWeightRl.performClick();
        // The height and weight picker is submitted unchanged; the check below expects its default
        // height of 160.
        RegisterInfoActivity.accessOptionsPicker(info).getDialog().findViewById(R.id.btnSubmit).performClick();
        info.mCityRl.performClick();
        CityPickerDialog cities = (CityPickerDialog) ShadowDialog.getLatestDialog();
        // Idling lets the province list lay out its rows before the first is clicked, and the
        // second idle does the same for the city list filled by that click.
        ShadowLooper.idleMainLooper();
        cities.provinceRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        cities.cityRecycler.getChildAt(0).performClick();
        cities.getOkButton().performClick();
        info.findViewById(R.id.btn_state1).performClick();
        // The questions step becoming visible marks the basic profile as saved on the server.
        TestServer.waitFor(() -> info.mState4Ll.getVisibility() == View.VISIBLE);

        Map<String, Object> user = server.user(me);
        assertEquals("Cleo", user.get("account_name"));
        assertEquals(2L, ((Number) user.get("sex")).longValue());
        // The server's key is spelled "heigth" and the assertion must use that spelling.
        assertEquals(160L, ((Number) user.get("heigth")).longValue());
        assertEquals(1, ((List<?>) user.get("cities")).size());
        assertTrue(String.valueOf(user.get("avatar")).contains("/portrait/"));

        AccountSupport.later();
        info.findViewById(R.id.tv_select_question1).performClick();
        // The preset questions are fetched first; the popup only has a second item to click once
        // they exist.
        TestServer.waitFor(() -> RegisterInfoActivity.accessQuestionOptions(info) != null);
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        menu.performItemClick(null, 1, 1);
        AccountSupport.later();
        info.findViewById(R.id.btn_state4).performClick();
        TestServer.waitFor(info::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        List<?> questions = (List<?>) user.get("question_list");
        // The picked question's text fills the first question field, and that same text must be
        // the first stored question.
        assertEquals(info.mQuestion1Et.getText().toString(), ((Map<?, ?>) questions.get(0)).get("question"));
    }
}
