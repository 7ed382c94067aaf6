// Stand-in for the RongIM kit's InputBar: only its layout styles are used.
package io.rong.imkit;

public class InputBar {
    public enum Style {
        STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_SWITCH_CONTAINER, STYLE_CONTAINER_EXTENSION,
        STYLE_EXTENSION_CONTAINER, STYLE_CONTAINER
    }
}
