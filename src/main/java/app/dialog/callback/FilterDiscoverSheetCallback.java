/*
 * Drives the discover dialog's bottom sheet. onSlide stores each slide offset on the dialog, and
 * onStateChanged reads that stored value when the sheet starts settling to decide whether to
 * dismiss. The callback holds its own behavior so it can change the sheet's state.
 */
package app.dialog.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FilterDiscoverSheetCallback extends BottomSheetBehavior.BottomSheetCallback
{
    public final FilterDiscoverDialog dialog;
    public final BottomSheetBehavior behavior;

    public FilterDiscoverSheetCallback(FilterDiscoverDialog dialog,BottomSheetBehavior behavior)
    {
        this.dialog=dialog;
        this.behavior=behavior;
    }

    @Override
    public void onStateChanged(@NonNull View view, int state)
    {
        // A hidden sheet is not kept hidden: setState(STATE_COLLAPSED) is called on the behavior.
        if(state==BottomSheetBehavior.STATE_HIDDEN)
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else if(state==BottomSheetBehavior.STATE_SETTLING)
        {
            // Offsets below 0 move toward hidden, where -1 is fully hidden. Settling after a drag
            // to -0.28 or lower, such as -0.3, dismisses the dialog; at -0.2 it does not.
            if(FilterDiscoverDialog.getSlideOffset(dialog) <=-0.28)
            {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void onSlide(@NonNull View view, float offset)
    {
       // Stored because onStateChanged receives no offset of its own.
       FilterDiscoverDialog.setSlideOffset(dialog,offset);
    }
}
