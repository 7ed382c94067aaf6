/*
 * Connects a TextureView's surface to the list view's player. A new Surface is created each time
 * the texture becomes available and handed to the player. The player redraws on size changes. On
 * destruction the player is detached before this listener releases the Surface it owns.
 */
package prinerix.alivideo.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final AlivcVideoListView videoList;

    private Surface surface;

    public VideoSurfaceListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Any Surface left from an earlier texture is released before a new one replaces it.
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        // With no player yet, the Surface is kept but not attached.
        if (AlivcVideoListView.getPlayer(videoList) != null) {
            AlivcVideoListView.getPlayer(videoList).setSurface(surface);
            AlivcVideoListView.getPlayer(videoList).redraw();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        if (AlivcVideoListView.getPlayer(videoList) != null) {
            AlivcVideoListView.getPlayer(videoList).redraw();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (AlivcVideoListView.getPlayer(videoList) != null) {
            // Detaching the player first stops it from drawing into a Surface that is about to be
            // released.
            AlivcVideoListView.getPlayer(videoList).setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
