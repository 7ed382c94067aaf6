/*
 * Bottom-sheet callback for POISearchDialog that ties the background dim to the slide offset and
 * closes the dialog when the sheet settles after being pulled far enough down.
 */
package app.dialog.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.dialog.POISearchDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 动态调整背景遮罩
 * 关闭选择窗口
 */
public class PoiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final POISearchDialog dialog;
    private final BottomSheetBehavior behavior;

    public PoiSheetCallback(POISearchDialog dialog, BottomSheetBehavior behavior){
        super();
        this.dialog = dialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // A hidden sheet is sent back to collapsed, so the sheet itself never stays hidden and
        // closing goes through dismiss.
        if(newState == BottomSheetBehavior.STATE_HIDDEN){
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if(newState == BottomSheetBehavior.STATE_SETTLING){
            float amount = POISearchDialog.getDimAmount(dialog);
            // onSlide feeds the slide offset in, which is negative below the collapsed height;
            // settling after reaching e.g. -0.35 dismisses, while -0.2 does not.
            if(amount <= -0.28){
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        POISearchDialog.setDimAmount(dialog, slideOffset);
    }
}
