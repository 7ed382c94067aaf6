/*
 * Checks that the time picker on the profile form sends the chosen date back to the form. setUp
 * starts the stub server and builds RegisterInfoActivity. pick clicks a form row and takes the
 * latest dialog. It nudges the first visible WheelView one item, confirms with btnSubmit, and
 * asserts the dialog closed.
 */
package com.dortavio.prinerix.libs;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The time picker of the profile form hands the wheel the user moved to the form. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private RegisterInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(RegisterInfoActivity.class).setup().get();
    }

    /** Opens the picker through the form row, moves its first wheel down one item and confirms. */
    private void pick(View row) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        WheelView wheel = firstWheel(root);
        // A single ACTION_UP at the wheel's bottom edge is used, with x and times at 0. The
        // assertion below relies on this moving the wheel one item down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, wheel.getHeight(), 0));
        root.findViewById(R.id.btnSubmit).performClick();
        // A dialog still showing here would mean the confirm click was not handled.
        assertFalse(dialog.isShowing());
    }

    /**
     * Searches the tree depth-first and returns the first visible wheel, or null if there is none.
     * Hidden wheels are passed over, so the first one shown is the year wheel.
     */
    private static WheelView firstWheel(View view) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void birthdayPickReachesForm() {
        pick(activity.mBirthdayRl);
        // opens at 2000-01-01, the year wheel one item down
        assertEquals("2001-01-01", activity.mBirthdayTv.getText().toString());
    }
}
