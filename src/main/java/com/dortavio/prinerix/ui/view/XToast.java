/*
 * Static helpers that show a custom toast view with an optional icon and colored text, all
 * funnelling into buildToast. The named variants (plain, warning, caution, success, error) pick an
 * icon drawable and a color constant and pass through showColoredIconFor, while showCustom loads a
 * resource icon itself. buildToast keeps the current Toast, the last message and the last show
 * time in static fields, so a repeated message re-shows the existing toast instead of creating a
 * new one. Views and drawables are resolved against the application context captured when the
 * class loads.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dortavio.prinerix.BaseApplication;
import com.tlink.prinerix.R;

public class XToast {

    /**
     * All six color constants hold the same value, so every variant renders its text in one color;
     * the variants differ only in icon.
     */
    @ColorInt
    public static final int colorPlain = Color.parseColor("#121212");

    //COLOR//
    @ColorInt
    public static final int colorError = Color.parseColor("#121212");
    @ColorInt
    public static final int colorWarning = Color.parseColor("#121212");
    @ColorInt
    public static final int colorSuccess =  Color.parseColor("#121212");
    @ColorInt
    public static final int colorCaution = Color.parseColor("#121212");
    @ColorInt
    public static final int colorDefault = Color.parseColor("#121212");

    //FONT//
    public static final String fontFamily = "sans-serif-condensed";

    //SYSTEM//
    public static Context appContext = BaseApplication.getInstance();
    /**
     * Text of the toast most recently created by the different-message branch; buildToast compares
     * each new message against it.
     */
    public static String lastMessage;
    /**
     * Epoch milliseconds of the latest buildToast call, written on every call.
     */
    public static long lastShownAt = 0;
    /**
     * Toast reused when the same message is shown again; replaced whenever a new one is created.
     */
    public static Toast currentToast = null;

    //--------------------------------------------
    //PLAIN
    //--------------------------------------------

    public static Toast showPlain(@NonNull String message){
        // Plain toasts have no icon and use colorDefault as their text color.
        return showIconFor(message, Toast.LENGTH_SHORT, null);
    }

    public static Toast showPlainFor(@NonNull String message, int timeLength){
        return showIconFor(message, timeLength, null);
    }

    public static Toast show(@NonNull String message){
        return showPlain(message);
    }

    public static Toast showInfo(@NonNull String message){
        return showPlain(message);
    }

    public static Toast success(@NonNull String message){
        return showSuccess(message);
    }

    public static Toast error(@NonNull String message){
        return showError(message);
    }

    //--------------------------------------------
    //WARNING
    //--------------------------------------------

    public static Toast showWarning(@NonNull String message){
        return showWarningIcon(message, Toast.LENGTH_SHORT, true);
    }

    public static Toast showWarningFor(@NonNull String message, int timeLength){
        return showWarningIcon(message, timeLength, true);
    }

    //--------------------------------------------
    //CAUTION
    //--------------------------------------------

    public static Toast showCaution(@NonNull String message){
        return showCautionIcon(message, Toast.LENGTH_SHORT, true);
    }

    public static Toast showCautionFor(@NonNull String message, int timeLength){
        return showCautionIcon(message, timeLength, true);
    }

    //--------------------------------------------
    //SUCCESS
    //--------------------------------------------

    public static Toast showSuccess(@NonNull String message){
        return showSuccessIcon(message, Toast.LENGTH_SHORT, true);
    }

    public static Toast showSuccessFor(@NonNull String message, int timeLength){
        return showSuccessIcon(message, timeLength, true);
    }

    //--------------------------------------------
    //ERROR
    //--------------------------------------------

    public static Toast showError(@NonNull String message){
        return showErrorIcon(message, Toast.LENGTH_SHORT, true);
    }

    public static Toast showErrorFor(@NonNull String message, int timeLength){
        return showErrorIcon(message, timeLength, true);
    }

    //--------------------------------------------
    //WITH ICON
    //--------------------------------------------

    public static Toast showIconFor(@NonNull String message, int timeLength, Drawable buttonColor){
        // buttonColor is the icon drawable despite its name; null hides the icon view.
        return showColoredIconFor(message, buttonColor, colorDefault, timeLength);
    }

    public static Toast showWithIcon(@NonNull String message, Drawable buttonColor){
        return showIconFor(message, Toast.LENGTH_SHORT, buttonColor);
    }

    //--------------------------------------------
    //OTHER (Generic)
    //--------------------------------------------

    //Warning
    public static Toast showWarningIcon(@NonNull String message, int timeLength, boolean withIcon) {
        Drawable icon = null;
        if (withIcon) {
            icon = loadIcon(R.drawable.xtoast_warning);
        }
        return showColoredIconFor(message, icon, colorWarning, timeLength);
    }

    //Caution
    public static Toast showCautionIcon(@NonNull String message, int timeLength, boolean withIcon) {
        Drawable icon = null;
        if (withIcon) {
            // Caution reuses the warning drawable; only the color constant differs.
            icon = loadIcon(R.drawable.xtoast_warning);
        }
        return showColoredIconFor(message, icon, colorCaution, timeLength);
    }

    //Success
    public static Toast showSuccessIcon(@NonNull String message, int timeLength, boolean withIcon) {
        Drawable icon = null;
        if (withIcon) {
            icon = loadIcon(R.drawable.xtoast_success);
        }
        return showColoredIconFor(message, icon, colorSuccess, timeLength);
    }

    //Error
    public static Toast showErrorIcon(@NonNull String message, int timeLength, boolean withIcon) {
        Drawable icon = null;
        if (withIcon) {
            icon = loadIcon(R.drawable.xtoast_error);
        }
        return showColoredIconFor(message, icon, colorError, timeLength);
    }

    //--------------------------------------------
    //COLORS
    //--------------------------------------------

    public static Toast showColored(@NonNull String message, @ColorInt int textColor) {
        // These variants always pass colorPlain as the tint argument; the text color comes from
        // the caller.
        return buildToast(message, null, colorPlain, textColor, Toast.LENGTH_SHORT);
    }

    public static Toast showColoredIcon(@NonNull String message, Drawable icon, @ColorInt int textColor) {
        return buildToast(message, icon, colorPlain, textColor, Toast.LENGTH_SHORT);
    }

    public static Toast showColoredFor(@NonNull String message, @ColorInt int textColor, int timeLength) {
        return buildToast(message, null, colorPlain, textColor, timeLength);
    }

    public static Toast showColoredIconFor(@NonNull String message, Drawable icon, @ColorInt int textColor, int timeLength) {
        return buildToast(message, icon, colorPlain, textColor, timeLength);
    }

    //--------------------------------------------
    //GENERIC CUSTOM
    //--------------------------------------------

    public static Toast showCustom(@NonNull String message, @DrawableRes int iconRes, @ColorInt int tintColors, @ColorInt int textColor, int timeLength) {
        // iconRes must name a drawable resource; the tint argument goes to buildToast unchanged.
        Drawable icon = loadIcon(iconRes);
        return buildToast(message, icon, tintColors, textColor, timeLength);
    }

    //--------------------------------------------
    //BUILD
    //--------------------------------------------

    public static Toast buildToast(@NonNull String message, Drawable icon,  @ColorInt int tintColor, @ColorInt int textColor, int timeLength) {

        //Inflate the layout
        View view = LayoutInflater.from(appContext).inflate(R.layout.xtoast_view,null);

        // A fresh view is inflated on every call, even when the same-message branch below re-shows
        // the old toast and this view is dropped.
        ImageView iconView = view.findViewById(R.id.xtoast_icon);
        TextView messageView = view.findViewById(R.id.xtoast_text);

        //Set icon
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            // The icon becomes the ImageView's background rather than its image, so it is drawn to
            // the view's bounds.
            setIconBackground(iconView, icon);
        }

        //Set text
        messageView.setTextColor(textColor);
        messageView.setText(message);

        //Set font
        messageView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));

        //NEW
        if (currentToast == null) {
            // First toast ever: lastMessage is not recorded here, so the next call with the same
            // text still takes the different-message branch and builds a second toast.
            currentToast = new Toast(XToast.appContext);
            currentToast.setView(view);
            currentToast.setDuration(timeLength);
            currentToast.show();
            lastShownAt = System.currentTimeMillis();
            //DIFFERENT message
        }else if(!message.equals(lastMessage)) {
            // A different message replaces currentToast with a new Toast that holds this call's
            // view and duration; message must be non-null because equals is called on it.
            lastMessage = message;
            currentToast = new Toast(appContext);
            currentToast.setView(view);
            currentToast.setDuration(timeLength);
            currentToast.show();

            //SAME message
        }else if(System.currentTimeMillis() - lastShownAt > 0) {
            // Same message: the existing toast shows again with its original view and duration,
            // and this call's timeLength and view are ignored. The check passes once at least one
            // millisecond has passed since lastShownAt.
            currentToast.show();
        }

        // Written after every branch, so lastShownAt always reflects this call.
        lastShownAt = System.currentTimeMillis();
        return currentToast;
    }

    //--------------------------------------------
    //OTHER
    //--------------------------------------------

    @SuppressWarnings("deprecation")
    public static void setIconBackground(@NonNull View iconView, Drawable drawable) {
        // setBackground needs API 16; older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            iconView.setBackground(drawable);
        } else {
            iconView.setBackgroundDrawable(drawable);
        }
    }

    public static Drawable loadIcon(@DrawableRes int drawableRes) {
        // Resolves against appContext, so theme attributes come from the application theme.
        return ContextCompat.getDrawable(appContext, drawableRes);
    }

    public static Drawable loadIconTheme(@DrawableRes int drawableRes, @Nullable Resources.Theme theme) {
        // Theme attributes in the drawable resolve against the given theme; null resolves them
        // without one.
        return ResourcesCompat.getDrawable(appContext.getResources() , drawableRes, theme);
    }

}
