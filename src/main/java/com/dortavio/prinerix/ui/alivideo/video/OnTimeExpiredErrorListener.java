/*
 * Single-method callback for expired playback authorization that needs renewing.
 */
package com.dortavio.prinerix.ui.alivideo.video;

public interface OnTimeExpiredErrorListener {
    /**
     * 鉴权过期，请更新鉴权
     */
    void onTimeExpiredError();
}
