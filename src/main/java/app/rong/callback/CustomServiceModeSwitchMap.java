/*
 * Lookup tables that turn enum ordinals into fixed case numbers 1 to 5, one for CustomServiceMode
 * and one for InputBar.Style, filled once in the static initializer. Code can switch on
 * table[value.ordinal()] so its case numbers stay stable even if the enums' declaration order
 * changes.
 */
package app.rong.callback;

import io.rong.imkit.InputBar;
import io.rong.imlib.model.CustomServiceMode;

/**
 * Switch tables for CustomServiceMode and InputBar.Style.
 */
public class CustomServiceModeSwitchMap {
    /**
     * Sized to the enum's runtime length; any constant not assigned below keeps the default 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$io$rong$imlib$model$CustomServiceMode = new int[CustomServiceMode.values().length];
    public static final int[] $SwitchMap$io$rong$imkit$InputBar$Style;

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from the enum at runtime
            // throws NoSuchFieldError, is skipped, and the remaining entries are still filled.
            $SwitchMap$io$rong$imlib$model$CustomServiceMode[CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imlib$model$CustomServiceMode[CustomServiceMode.CUSTOM_SERVICE_MODE_ROBOT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imlib$model$CustomServiceMode[CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imlib$model$CustomServiceMode[CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN_FIRST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imlib$model$CustomServiceMode[CustomServiceMode.CUSTOM_SERVICE_MODE_ROBOT_FIRST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        // Created here rather than at its declaration, so it is built after the first table within
        // the same static initializer.
        $SwitchMap$io$rong$imkit$InputBar$Style = new int[InputBar.Style.values().length];

        try {
            $SwitchMap$io$rong$imkit$InputBar$Style[InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imkit$InputBar$Style[InputBar.Style.STYLE_CONTAINER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imkit$InputBar$Style[InputBar.Style.STYLE_CONTAINER_EXTENSION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imkit$InputBar$Style[InputBar.Style.STYLE_EXTENSION_CONTAINER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$io$rong$imkit$InputBar$Style[InputBar.Style.STYLE_SWITCH_CONTAINER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
