/*
 * Keeps the CommentDialog bottom sheet from staying hidden. It dismisses the dialog after a far
 * enough downward drag, using the slide offset that onSlide stores on the dialog.
 */
package app.dialog.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CommentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;
    public final CommentDialog dialog;

    public CommentSheetCallback(CommentDialog dialog, BottomSheetBehavior behavior) {
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // The threshold is checked against the last stored offset: at -0.3 the dialog closes
            // once the sheet starts settling, while at -0.2 the sheet settles and stays open.
            if (CommentDialog.getSlideOffset(dialog) <= -0.28) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        CommentDialog.setSlideOffset(dialog, slideOffset);
    }
}
