// Stand-in for ImagePreview's ImageInfo (the app's fork): one image's thumbnail and origin urls
// (setThumbnailUrl, setOriginUrl) plus the fork's flags under their obfuscated names: a(boolean)
// burn after reading, b(boolean) already burned, c(boolean) private, d(boolean) unlocked.
package cc.shinichi.library.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String originUrl;
    private boolean burn;
    private boolean burned;
    private boolean privacy;
    private boolean unlocked;

    public ImageInfo() {
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void a(boolean burn) {
        this.burn = burn;
    }

    public void b(boolean burned) {
        this.burned = burned;
    }

    public void c(boolean privacy) {
        this.privacy = privacy;
    }

    public void d(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
