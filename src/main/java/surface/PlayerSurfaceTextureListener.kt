/*
 * Ties a video player's surface to the texture view's lifetime. A new Surface wraps each available
 * texture and the source opens. When the texture is destroyed, the player resets and the surface
 * is released.
 */
package surface

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import ads.companion.VideoPlayer

/** Hands the texture view's surface to [player]: it opens its source once the surface is there. */
class PlayerSurfaceTextureListener(val player: VideoPlayer, val kind: Int) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        player.surface = Surface(texture)
        player.openSource()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        player.resetPlayer(false)
        player.surface?.release()
        player.surface = null
        // Returning true tells the texture view that it may release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
