package com.dortavio.prinerix.ui.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn as plain coloured text, without the link underline.
 */
public abstract class TextClickSpans extends ClickableSpan {

    public int textColor = Color.parseColor("#5B8DEF");

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
