/*
 * Draws a QR code into an Android Bitmap using ZXing. createQrCode fills in fixed defaults and
 * passes them to createQrCodeWithOptions. That method turns the non-empty options into encoder
 * hints, encodes the contents into a BitMatrix, paints each cell with the foreground or background
 * color, and returns the bitmap. It returns null on empty contents, a bad size or an encoding
 * failure.
 */
package com.dortavio.prinerix.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    @Nullable
    public static Bitmap createQrCode(String contents, int widthPix, int heightPix) {
        // The defaults are UTF-8 text, error correction level "H", a margin of "2", and black
        // modules on a white background.
        return createQrCodeWithOptions(contents, widthPix, heightPix, "UTF-8", "H", "2", Color.parseColor("#000000"), Color.parseColor("#FFFFFF"));
    }

    @Nullable
    public static Bitmap createQrCodeWithOptions(final String contents,final int widthPix,final int heightPix, @Nullable String characterSet,
                                                    @Nullable String errorCorrection,
                                                    @Nullable String margin,
                                                    @ColorInt int foregroundColor,
                                                    @ColorInt int backgroundColor) {

        // Empty contents or a zero or negative size returns null before encoding.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        if (widthPix <= 0 || heightPix <= 0) {
            return null;
        }

        try {
            // Each hint is added only when its option is non-empty, so a null or empty option
            // leaves ZXing's own default for that setting.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int width = widthPix;
            int height = heightPix;
            // One int per pixel in row-major order. With width 200, the cell at x=3, y=2 goes to
            // index 2*200+3 = 403, the layout setPixels expects when its stride equals width.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }

            // ARGB_8888 keeps the full alpha channel, so translucent foreground or background
            // colors survive as given.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // The failure is only printed. Control then falls through to the final return null,
            // the same result callers get for empty contents or a bad size.
            e.printStackTrace();
        }
        return null;
    }
}
