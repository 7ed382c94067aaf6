package com.dortavio.prinerix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.utils.PermissionsChecker;
import com.tlink.prinerix.R;

import app.ui.listener.PermissionsConfirmListener;
import app.ui.listener.PermissionsQuitListener;

/**
 * 权限获取页面. Asks for the permissions in the "permissions" extra. The result is
 * PERMISSIONS_GRANTED once all are held; when one is refused a dialog offers to quit, which
 * answers RESULT_CANCELED + 1, or to open the app's settings page.
 */
public class PermissionsActivity extends BaseActivity {

    public static final int PERMISSIONS_GRANTED = Activity.RESULT_CANCELED;

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final int PERMISSION_REQUEST_CODE = 0;

    public String[] permissions;
    /**
     * Cleared while the refusal dialog is up, so the resume that follows the system request does
     * not ask again; coming back from the settings page checks and asks again.
     */
    public boolean requireCheck = true;

    // Entry point for the dialog listeners
    public static void openAppSettingsFrom(PermissionsActivity activity) {
        activity.openAppSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new String[0];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requireCheck) {
            requireCheck = true;
            return;
        }
        if (new PermissionsChecker(this).lacksAnyPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                requireCheck = false;
                showMissingPermissionDialog();
                return;
            }
        }
        allPermissionsGranted();
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.str_permission_help)
                .setMessage(R.string.str_permission_help_text)
                .setNegativeButton(R.string.str_permission_quit, new PermissionsQuitListener(this))
                .setPositiveButton(R.string.str_permission_settings, new PermissionsConfirmListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * The settings page returns here through onResume, which checks the permissions again.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
