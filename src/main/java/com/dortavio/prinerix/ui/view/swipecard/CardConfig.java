/*
 * Holds static card-stack settings that RenRenCallback.onChildDraw reads while drawing. init must
 * run before any drawing, because until then every field is zero. Offset here is 0 dp, so it is 0
 * px on any screen.
 */
package com.dortavio.prinerix.ui.view.swipecard;

import android.content.Context;
import android.util.TypedValue;

/**
 *
 * description :卡片配置
 * 缩放比例、可见卡片数量
 */
public class CardConfig {
    //可见卡片数量
    public static int visibleCount;
    //卡片依次缩放的比例
    public static float scaleStep;
    //卡片错位显示偏移量(px)
    public static int offsetPx;

    public static void init(Context context){
        //默认显示3张
        visibleCount = 3;
        scaleStep = 0F;
        offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

    }
}
