/*
 * Bottom-sheet callback for AppraiseDialog that closes it when pulled far enough down. Each slide
 * offset is saved in the dialog by onSlide, and onStateChanged checks the saved value once the
 * sheet begins settling.
 */
package app.dialog.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.dialog.AppraiseDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 下拉到一定位置时关闭页面
 */
public class AppraiseSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AppraiseDialog dialog;
    public final BottomSheetBehavior behavior;

    public AppraiseSheetCallback(AppraiseDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Hiding is reverted to collapsed, so the dialog closes only through dismiss.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // e.g. a last offset of -0.4 dismisses the dialog; -0.2 leaves it open.
            if (AppraiseDialog.getSlideOffset(dialog) <= -0.28) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        AppraiseDialog.setSlideOffset(dialog, slideOffset);
    }
}
