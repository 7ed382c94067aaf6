// Stand-in for ExpandableTextView (com.ctetin): a small working TextView. setContent turns every
// "[text](self content)" into a tappable link (self content may be a JSON object with brackets
// inside) that calls OnLinkClickListener.onLinkClickListener(LinkType.SELF, text, selfContent).
// Text longer than the contracted limit shows cut with a "全文" link; tapping it reports
// STATUS_EXPAND to the expand/contract listener and, when the listener was set with true, expands
// ("收起" contracts).
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;


import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {
    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACT_LENGTH = 100;
    private static final int CONTRACT_LINES = 4;
    private String content = "";
    private OnLinkClickListener linkClickListener;
    private OnExpandOrContractClickListener expandOrContractListener;
    private boolean needRealExpandOrContract = true;
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        status = StatusType.STATUS_CONTRACT;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.expandOrContractListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        int i = 0;
        while (i < content.length()) {
            int open = content.indexOf('[', i);
            int close = open < 0 ? -1 : content.indexOf("](", open);
            int end = close < 0 ? -1 : linkEnd(close + 2);
            // Only the [text](self content) form becomes a link here; the library also turns
            // @mentions and web addresses into tappable links, which this stub leaves as plain
            // text.
            if (open < 0 || close < 0 || end < 0) {
                text.append(content.substring(i));
                break;
            }
            text.append(content, i, open);
            final String label = content.substring(open + 1, close);
            final String self = content.substring(close + 2, end);
            int start = text.length();
            text.append(label);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, label, self);
                    }
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = end + 1;
        }
        if (status == StatusType.STATUS_CONTRACT && isLong(text)) {
            int cut = cutIndex(text);
            SpannableStringBuilder contracted = new SpannableStringBuilder(text.subSequence(0, cut));
            contracted.append("...");
            appendAction(contracted, " 全文", StatusType.STATUS_EXPAND);
            setText(contracted);
        } else {
            if (status == StatusType.STATUS_EXPAND && needRealExpandOrContract) {
                appendAction(text, " 收起", StatusType.STATUS_CONTRACT);
            }
            setText(text);
        }
    }

    /** Index of the ')' closing a self content starting at from, or -1. */
    private int linkEnd(int from) {
        if (from < content.length() && content.charAt(from) == '{') {
            int depth = 0;
            boolean inString = false;
            for (int k = from; k < content.length(); k++) {
                char ch = content.charAt(k);
                if (inString) {
                    if (ch == '\\') {
                        k++;
                    } else if (ch == '"') {
                        inString = false;
                    }
                } else if (ch == '"') {
                    inString = true;
                } else if (ch == '{') {
                    depth++;
                } else if (ch == '}') {
                    depth--;
                    if (depth == 0) {
                        return k + 1 < content.length() && content.charAt(k + 1) == ')' ? k + 1 : -1;
                    }
                }
            }
            return -1;
        }
        return content.indexOf(')', from);
    }

    private static boolean isLong(CharSequence text) {
        // Length is judged by character and newline counts here, whereas the library measures the
        // laid-out lines against its line limit, so a long wrapped line counts as several lines
        // there.
        return text.length() > CONTRACT_LENGTH || lineCount(text) > CONTRACT_LINES;
    }

    private static int lineCount(CharSequence text) {
        int lines = 1;
        for (int k = 0; k < text.length(); k++) {
            if (text.charAt(k) == '\n') {
                lines++;
            }
        }
        return lines;
    }

    private static int cutIndex(CharSequence text) {
        int cut = Math.min(text.length(), CONTRACT_LENGTH);
        int lines = 1;
        for (int k = 0; k < cut; k++) {
            if (text.charAt(k) == '\n' && ++lines > CONTRACT_LINES) {
                return k;
            }
        }
        return cut;
    }

    private void appendAction(SpannableStringBuilder text, String label, final StatusType newStatus) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (needRealExpandOrContract) {
                    status = newStatus;
                    render();
                }
                if (expandOrContractListener != null) {
                    expandOrContractListener.onClick(newStatus);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
