// Stand-in for Matisse's GlideEngine: names the image loader of the picker; this stand-in's
// picker has no thumbnail grid of its own, so it keeps no state.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
    public GlideEngine() {
    }
}
