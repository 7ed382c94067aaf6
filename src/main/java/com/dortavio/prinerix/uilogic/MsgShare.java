/*
 * Shares web pages and images to WeChat through the Tencent open SDK. register must run first,
 * because every other method uses the wxApi it creates. Each share method checks that WeChat is
 * installed and otherwise shows a toast. It then scales a 150 by 150 thumbnail, shrinks it to
 * about 32 KB through ThumbCompressor, and sends a SendMessageToWX request with the caller's scene
 * and transaction tag.
 */
package com.dortavio.prinerix.uilogic;

import android.content.Context;
import android.graphics.Bitmap;

import com.dortavio.prinerix.ui.view.XToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tlink.prinerix.R;

import java.io.ByteArrayOutputStream;

public class MsgShare {
    /**
     * These values are passed straight through as req.scene.
     */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    public Context context;
    public IWXAPI wxApi;

    public static final int THUMB_SIZE = 150;
    public void register(Context context){
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public boolean isWxInstalled(){
        return wxApi.isWXAppInstalled();
    }

    public void shareWebpage(Context ctx, int scene, final String url, final String title, final String desc, Bitmap thumb, String trans) {
        if (!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信客户端
            XToast.showError(ctx.getString(R.string.str_wx_not_install));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // createScaledBitmap ignores the aspect ratio, so a thumb that is not square is stretched
        // to 150 by 150.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);

        // A limit of 32 means 32 × 1024 = 32768 bytes.
        byte[] content = ThumbCompressor.compress(thumbBmp, 32);
        msg.thumbData = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = trans;
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void shareImage (Context ctx, int scene, Bitmap image, String trans){
        if (!wxApi.isWXAppInstalled()){
            //提醒用户没有按照微信客户端
            XToast.showError(ctx.getString(R.string.str_wx_not_install));
            return;
        }

        WXImageObject imageObject = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
        // The caller's bitmap is recycled once the thumbnail exists, so the caller must not use it
        // after this call.
        image.recycle();
        byte[] content = ThumbCompressor.compress(thumbBmp, 32);
        msg.thumbData = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = trans;
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    private static final class ThumbCompressor {

        public ThumbCompressor() {}

        public static byte[] compress(Bitmap bitmap, int maxSize) {
            return compressToLimit(bitmap, maxSize);
        }

        // Lowers the JPEG quality in steps of 10 until the data fits maxSize or quality reaches 10.
        public static byte[] compressToLimit(Bitmap bitmap, int maxSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            // The first pass is PNG, which is lossless and ignores quality. Each later pass
            // re-encodes as JPEG at 100, 90 and so on down to 20; after the pass at 20 the counter
            // reaches 10 and the loop stops, even if the data is still too large.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);

            while (baos.toByteArray().length > maxSize * 1024 && quality != 10) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            }
            return baos.toByteArray();
        }
    }
}
