// Stand-in for ExpandableTextView's LinkType: the kind of link that was tapped.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    SELF
}
