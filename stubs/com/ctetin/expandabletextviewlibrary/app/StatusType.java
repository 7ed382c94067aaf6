// Stand-in for ExpandableTextView's StatusType: expanded or contracted.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
