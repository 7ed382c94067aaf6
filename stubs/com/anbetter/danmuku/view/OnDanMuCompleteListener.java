// Stand-in for danmuku's completion listener (obfuscated a): called when the screen has emptied,
// with the number of rounds played so far and whether every queued danmaku has finished.
package com.anbetter.danmuku.view;

public interface OnDanMuCompleteListener {
    void a(int roundCompleted, boolean isAllCompleted);
}
