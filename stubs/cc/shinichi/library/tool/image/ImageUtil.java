// Stand-in for ImagePreview's ImageUtil: getWidthHeight gives an image file's width and height
// from its header; {0, 0} when it cannot be read.
package cc.shinichi.library.tool.image;

import android.graphics.BitmapFactory;

public class ImageUtil {
    public static int[] getWidthHeight(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
