/*
 * setTags writes each tag as a TagSpan followed by one space and records it in tags. After every
 * edit the text watcher calls removeBrokenTags, which compares each span's current text with its
 * stored tag; when they differ it deletes what is left of the tag, drops it from the list and
 * notifies the listener. The updating flag is raised around the code's own text changes so that
 * the watcher skips them. getTextExceptTags returns what follows the last span.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Text field that starts with tags (each followed by a space) and then free text. A tag is one
 * unit: deleting into it removes it whole and tells the listener which one went.
 */
public class TagsEditText extends AppCompatEditText {

    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditDone();

        void onTagRemoved(String removedText);
    }

    /**
     * Marks the text of one tag.
     */
    public static class TagSpan extends BackgroundColorSpan {
        public final String tag;

        public TagSpan(String tag, int color) {
            super(color);
            this.tag = tag;
        }
    }

    /**
     * Kept in step with the spans: setTags fills it and removeBrokenTags shrinks it, while callers
     * get only a read-only view.
     */
    public List<String> tags = new ArrayList<>();
    public TagsEditListener listener;
    public boolean tagsWithSpacesEnabled = false;
    /**
     * Read only when setTags builds spans, so a new colour shows from the next setTags on.
     */
    public int tagBackgroundColor = Color.parseColor("#1A5B8DEF");
    /**
     * True while this class edits the text itself; removeBrokenTags returns at once while it is
     * set.
     */
    public boolean updating = false;

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                removeBrokenTags(s);
            }
        });
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    /**
     * With spaces enabled a tag may hold spaces; it is always ended by the space after it.
     */
    public void setTagsWithSpacesEnabled(boolean enabled) {
        this.tagsWithSpacesEnabled = enabled;
    }

    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    /**
     * Replaces the whole text with these tags; free text typed before is dropped.
     */
    public void setTags(String... newTags) {
        tags.clear();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (newTags != null) {
            for (String tag : newTags) {
                if (tag == null || tag.trim().isEmpty()) {
                    continue;
                }
                // E.g. " new york " becomes "newyork" with spaces disabled and "new york" with
                // them enabled; null and blank entries were skipped above.
                String t = tagsWithSpacesEnabled ? tag.trim() : tag.trim().replace(" ", "");
                int start = sb.length();
                sb.append(t);
                // Exclusive at both ends, so typing right before or after a tag does not grow the
                // span; only an edit inside it changes the span's text, and that change is what
                // removeBrokenTags detects.
                sb.setSpan(new TagSpan(t, tagBackgroundColor), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(' ');
                tags.add(t);
            }
        }
        // The watcher ignores this setText, since the new spans already match their tags.
        updating = true;
        setText(sb);
        updating = false;
        // The cursor goes after the trailing space, so typing continues as free text.
        setSelection(length());
        if (listener != null) {
            listener.onTagsChanged(getTags());
        }
    }

    /**
     * The free text after the tags.
     */
    public String getTextExceptTags() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        // End of the furthest span plus the space after it. E.g. "cat dog hi" with tags ending at
        // 3 and 7 gives 8 and returns "hi". With no tags, end stays 0 and the whole text comes
        // back, a leading space included.
        int end = 0;
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        if (end > 0 && end < text.length() && text.charAt(end) == ' ') {
            end++;
        }
        return text.subSequence(end, text.length()).toString();
    }

    public void removeBrokenTags(Editable s) {
        if (updating) {
            return;
        }
        for (TagSpan span : s.getSpans(0, s.length(), TagSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // A span no longer attached reports a start of -1 and is skipped. E.g. backspace on
            // the g of "cat dog x" shrinks that span to "do", which no longer matches "dog" and is
            // deleted, leaving "cat  x".
            if (start < 0 || s.subSequence(start, end).toString().equals(span.tag)) {
                continue;
            }
            // The delete below fires the watcher again; with the flag raised, that nested call
            // returns at once.
            updating = true;
            s.removeSpan(span);
            s.delete(start, end);
            updating = false;
            // List.remove drops the first equal entry, so with duplicate tags only one copy goes.
            tags.remove(span.tag);
            if (listener != null) {
                listener.onTagRemoved(span.tag);
                listener.onTagsChanged(getTags());
            }
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE && listener != null) {
            listener.onEditDone();
        }
    }
}
