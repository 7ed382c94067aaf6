// Stand-in for danmuku's touch callback (obfuscated a): a danmaku was tapped.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    void a(DanMuModel danMuModel);
}
