// Stand-in for the RongIM kit's ILinkClickListener: a link in a message was tapped.
package io.rong.imkit.widget;

public interface ILinkClickListener {
    /** Return true when handled; otherwise the link opens normally. */
    boolean onLinkClick(String link);
}
