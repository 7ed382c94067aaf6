// Stand-in for the Aliyun player demo's OnTipsViewBackClickListener: back tapped on a tip.
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
