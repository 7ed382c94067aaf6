/*
 * Works out how many lines a TextView's text takes at a given width without waiting for the view
 * to lay itself out. countVisibleLines takes off the compound padding and builds a StaticLayout
 * from the view's own paint, spacing, padding and ellipsize settings. It uses the Builder on API
 * 23 and up and the older constructor below that, then caps the resulting line count at the view's
 * max lines.
 */
package com.dortavio.prinerix.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextViewLinesUtil {

    /**
     * The pre-23 path. This constructor takes no max-lines setting, so the layout can hold more
     * lines than the view shows, and the cap in countVisibleLines is what limits the result.
     */
    public static StaticLayout buildStaticLayout(TextView textView, int contentWidth){
        return new StaticLayout(
                textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                contentWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                contentWidth);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static StaticLayout buildStaticLayoutApi23(TextView textView, int width) {
        // A getMaxLines() of -1 is treated as no limit by passing Integer.MAX_VALUE. Spacing is
        // passed as extra then multiplier, the reverse of the older constructor's order.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // setJustificationMode and getJustificationMode exist only from API 26, so this setting is
        // skipped on 23 to 25.
        if (Build.VERSION.SDK_INT >= 26)
            builder.setJustificationMode(textView.getJustificationMode());
        // Ellipsizing is applied only when the view has an ellipsize mode and no KeyListener. The
        // ellipsized width is the same content width used for wrapping.
        if(textView.getEllipsize() != null && textView.getKeyListener() == null)
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        return builder.build();

    }

    public static int countVisibleLines(TextView textView , int viewWidth){
        // Text wraps inside the area between the compound paddings, which include any side
        // drawables. For example, a view width of 500 with paddings of 20 and 30 gives 450.
        final int contentWidth = viewWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        final int lineCount;

        // 23 is Build.VERSION_CODES.M, the first level where StaticLayout.Builder is available.
        if(android.os.Build.VERSION.SDK_INT >= 23){//Build.VERSION_CODES.M
            lineCount = buildStaticLayoutApi23(textView, contentWidth).getLineCount();
        }else{
            lineCount = buildStaticLayout(textView, contentWidth).getLineCount();
        }

        // Returns the smaller of the measured count and getMaxLines(); a negative max-lines
        // value means no line cap, so the measured count is returned.
        if(textView.getMaxLines() < 0 || textView.getMaxLines() > lineCount ){
            return lineCount;
        }else{
            return textView.getMaxLines();
        }
    }
}
