// Stand-in for ImagePreview's FileUtil: n(File) is the obfuscated file-size helper (bytes; 0 when
// the file is missing).
package cc.shinichi.library.tool.file;

import java.io.File;

public class FileUtil {
    public static long n(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}
