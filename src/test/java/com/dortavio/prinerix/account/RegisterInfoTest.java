package com.dortavio.prinerix.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An account without a basic profile signs in and is led through the profile pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInfoTest {
    private StubServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 0, "");
    }

    @Test
    public void basicProfileAndQuestionsLeadToMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = (LoginActivity) AccountSupport.next(splash, LoginActivity.class);
        login.mPhoneNumEt.setText(AccountSupport.PHONE.substring(4));
        login.mPasswordEt.setText(AccountSupport.PASSWORD);
        login.mLoginBtn.performClick();
        TestServer.waitFor(login::isFinishing);
        RegisterInfoActivity info = (RegisterInfoActivity) AccountSupport.next(login, RegisterInfoActivity.class);

        info.mUIDRl.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        Uri picture = AccountSupport.pickPicture(info);
        System.out.println("tag " + info.mUIDIv.getTag());
        TestServer.waitFor(() -> info.mUIDIv.getTag() != null);
        info.mNickNameEt.setText("Cleo");
        info.mFemaleRb.performClick();
        info.mBirthdayRl.performClick();
        RegisterInfoActivity.accessTimePicker(info).getDialog().findViewById(R.id.btnSubmit).performClick();
        info.mHeightWeightRl.performClick();
        RegisterInfoActivity.accessOptionsPicker(info).getDialog().findViewById(R.id.btnSubmit).performClick();
        info.mCityRl.performClick();
        CityPickerDialog cities = (CityPickerDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        System.out.println("prov " + cities.provinceRecycler.getChildCount() + " cities " + cities.cityRecycler.getChildCount());
        cities.provinceRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("prov " + cities.provinceRecycler.getChildCount() + " cities " + cities.cityRecycler.getChildCount());
        cities.cityRecycler.getChildAt(0).performClick();
        cities.getOkButton().performClick();
        System.out.println("b " + info.mBirthdayTv.getText() + " h " + info.mHeightWeightTv.getText() + " c " + info.mCityTv.getText());
        info.findViewById(R.id.btn_state1).performClick();
        TestServer.waitFor(() -> info.mState4Ll.getVisibility() == android.view.View.VISIBLE);
        Map<String, Object> user = server.user(me);
        System.out.println("user " + user);
        AccountSupport.later();
        info.mQuestion1Et.performClick();
        TestServer.waitFor(() -> RegisterInfoActivity.accessQuestionOptions(info) != null);
        ShadowLooper.idleMainLooper();
        System.out.println("opts " + RegisterInfoActivity.accessQuestionOptions(info) + " popup " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
