// Stand-in for the RongIM kit's AndroidEmoji: emoji spans; the platform draws emoji itself, so text passes through.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class AndroidEmoji {
    public static Spanned ensure(String input) {
        return new SpannableStringBuilder(input == null ? "" : input);
    }
}
