/*
 * Drives the two-step gesture setup on GestureSettingActivity: the first pattern of at least 4
 * cells is saved, and the next pattern must match it exactly.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.GestureSettingActivity;
import com.star.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

public class GesturePatternListener implements LockPatternView.OnPatternListener {
    public final GestureSettingActivity activity;

    public GesturePatternListener(GestureSettingActivity gestureSettingActivity) {
        activity = gestureSettingActivity;
    }

    @Override
    public void onPatternStart() {
        // Cancels any pending clear of the previous pattern and resets the display mode, so a new
        // stroke starts from a clean grid.
        GestureSettingActivity.getPatternView(activity).removePostClearPatternRunnable();
        GestureSettingActivity.getPatternView(activity).setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> CellList) {
        // A copy is stored instead of the passed list, so later changes to that list cannot alter
        // the saved pattern.
        if (GestureSettingActivity.getCells(activity) == null && CellList.size() >= 4) {
            GestureSettingActivity.setCells(activity, new ArrayList<LockPatternView.Cell>(CellList));
            GestureSettingActivity.setGestureState(activity, GestureSettingActivity.SetupGestureState.CORRECT, CellList);
        } else if (GestureSettingActivity.getCells(activity) == null && CellList.size() < 4) {
            GestureSettingActivity.setGestureState(activity, GestureSettingActivity.SetupGestureState.LESSERROR, CellList);
        } else if (GestureSettingActivity.getCells(activity) != null) {
            // List equality compares cells in order, so the same dots drawn in a different order
            // give CONFIRMERROR.
            if (GestureSettingActivity.getCells(activity).equals(CellList))
                GestureSettingActivity.setGestureState(activity, GestureSettingActivity.SetupGestureState.CONFIRMCORRECT, CellList);
            else
                GestureSettingActivity.setGestureState(activity, GestureSettingActivity.SetupGestureState.CONFIRMERROR, CellList);
        }
    }
}
