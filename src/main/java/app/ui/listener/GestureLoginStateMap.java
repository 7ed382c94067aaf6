/*
 * Lookup table that turns a LoginGestureState into a fixed case number from 1 to 3, so a switch
 * keeps working if the enum's order changes.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;

public class GestureLoginStateMap {
    // Maps each login gesture state's ordinal to a switch case index
    public static final int[] SWITCH_MAP = new int[GestureLoginActivity.LoginGestureState.values().length];

    static {
        // Each entry has its own try: if a constant is missing at run time, the NoSuchFieldError
        // is swallowed, that slot stays 0 and the class still loads.
        try {
            SWITCH_MAP[GestureLoginActivity.LoginGestureState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[GestureLoginActivity.LoginGestureState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[GestureLoginActivity.LoginGestureState.CORRECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
