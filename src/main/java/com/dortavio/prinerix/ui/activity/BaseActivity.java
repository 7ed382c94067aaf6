/*
 * Base activity that gives its subclasses the same slide transitions, status bar styling and a
 * destroyed flag. onCreate, startActivity, finish and onBackPressed each set the pending
 * transition right after the framework call. setContentView applies the status bar color and dark
 * mode after inflating, and initView2 and initData2 are empty hooks that subclasses override.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.utils.ActivityHook;
import com.tlink.prinerix.R;

public class BaseActivity extends AppCompatActivity{
    public boolean destroyed = false;

    public void initView2(){

    }

    public void initData2(){

    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish because it applies to the activity change that
        // call starts.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ActivityHook.apply runs before super.onCreate, ahead of the framework's own setup for
        // this activity.
        ActivityHook.apply(this);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        // Set false here and true after super.onDestroy, so isActivityDestroyed reports true only
        // once onDestroy has run.
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
    public boolean isActivityDestroyed(){
        return destroyed;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Applied after the layout is set, so any subclass that calls setContentView gets
        // colorPrimary in the status bar, followed by XStatusBar's dark mode.
        XStatusBar.setColor(this,getResources().getColor(R.color.colorPrimary),0);
        XStatusBar.setDarkMode(this);
    }

    public void setStatusBarTransparent() {
        // make the status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window insets listeners and setStatusBarColor need API 21, hence the version check.
            View decor = getWindow().getDecorView();
            // Keeps the default inset handling but zeroes the top inset, so no padding is reserved
            // for the status bar and content extends under it, while the left, right and bottom
            // insets stay.
            decor.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(),
                                defaultInsets.getSystemWindowInsetBottom());
            });
            // Requests a new inset dispatch so the listener takes effect without waiting for a
            // layout change.
            ViewCompat.requestApplyInsets(decor);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Sets the navigation bar to the light system background color.
     */
    public void setNavigationBarLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // change the color
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.background_light));
        }
    }
    /**
     * Sets the navigation bar to the dark system background color.
     */
    public void setNavigationBarDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // change the color
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.background_dark));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
