/*
 * Wraps an ExoPlayer in a FrameLayout whose buttons switch between a full-screen layout and a 16:9
 * inline size. Each constructor calls init, which inflates the layout, builds the player, looks up
 * controls inside the PlayerView and registers the button, controller-visibility and playback
 * listeners. setMediaSource then loads, prepares and starts a URL. isLandSpace is the mode flag
 * shared by the button handlers, the controller listener and the expand/collapse methods. Playing
 * and screen-mode changes reach the host through the PlayCallBack given to setPlayCallBack.
 */
package com.soldera.common.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.common.R
import com.soldera.common.databinding.LayoutPlayerViewBinding

@OptIn(UnstableApi::class)
class PlayerWrapView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var binding: LayoutPlayerViewBinding
    private lateinit var player: ExoPlayer
    private lateinit var playerControlView: PlayerControlView
    /**
     * Nullable because findViewById returns null when the controller layout lacks that id, so
     * every use goes through a safe call.
     */
    private var btnFullScreen: ImageView? = null
    private var playPauseBtn: ImageButton? = null
    private var closeBtn: ImageView? = null
    private var titleTv: TextView? = null
    private var topBar: View? = null
    private var bottomBar: View? = null
    /**
     * Mirrors the last isPlaying value reported by the player listener.
     */
    private var isPlayingFlag = false

    /**
     * True while expanded; only expandPlayerView and collapsePlayerView change it.
     */
    var isLandSpace = false


    fun init() {
        // With this view as root, the layout's children attach directly to this FrameLayout and
        // the returned view is this, which the binding is built from.
        val view = View.inflate(context, R.layout.layout_player_view, this)

        binding = LayoutPlayerViewBinding.bind(view)
        player = ExoPlayer.Builder(context).build()

        binding.playerView.player = player
        playerControlView = binding.playerView.findViewById(androidx.media3.ui.R.id.exo_controller)
        btnFullScreen = binding.playerView.findViewById(R.id.btn_fullscreen)
        playPauseBtn = binding.playerView.findViewById(R.id.exo_play_pause)
        closeBtn = binding.playerView.findViewById(R.id.back)
        titleTv = binding.playerView.findViewById(R.id.tvTitle)
        topBar = binding.playerView.findViewById(R.id.topBar)
        bottomBar = binding.playerView.findViewById(R.id.exo_bottom_bar)
        // One button toggles the mode, choosing its action from isLandSpace at click time.
        btnFullScreen?.clickDelay(clickListener = {
            if (isLandSpace) {
                collapsePlayerView()
            } else {
                expandPlayerView()
            }
        })
        // Back only leaves full screen; in inline mode a click does nothing.
        closeBtn?.clickDelay(clickListener = {
            if (isLandSpace) {
                collapsePlayerView()
            }
        })
        binding.playerView.setControllerVisibilityListener(object : PlayerView.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                try {
                    // Only in full screen does the top bar follow the controller; inline, it stays
                    // as collapsePlayerView left it.
                    if (isLandSpace && bottomBar != null) {
                        // Reads isFullyVisible rather than the visibility argument, so the top bar
                        // shows only once the controller is fully shown.
                        if (playerControlView.isFullyVisible) {
                            topBar?.visibility = View.VISIBLE
                        } else {
                            topBar?.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // isPlaying also turns false on buffering and on reaching the end, so onPlayPause fires
        // for those as well as for a user pause.
        binding.playerView.player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    isPlayingFlag = true
                    playCallBack?.onPlayStart()
                } else {
                    isPlayingFlag = false
                    playCallBack?.onPlayPause()
                }
            }
        })
    }


    /**
     * Replaces any current item, prepares it and starts playback at once.
     */
    fun setMediaSource(videoUrl1: String) {
        val mediaSource = ExoPlayerUtils.buildMediaSource(Uri.parse(videoUrl1))
        player.setMediaSource(mediaSource)
        player.prepare()
        player.play()
    }

    /**
     * A null title leaves the current text unchanged.
     */
    fun setTitle(title: String?) {
        title?.let {
            titleTv?.text = title
        }
    }

    fun getCurPosition(): Long {
        return player.currentPosition
    }

    fun seekTo(time: Long) {
        val total = player.duration
        LogUtils.e("getCurPosition: $time  total: $total")
        // Duration is C.TIME_UNSET, a negative value, until known, so seeks before preparation
        // finishes are dropped; with a 60000 ms duration, 59999 seeks and 60000 does not.
        if (time < total) {
            player.seekTo(time)
        }
    }

    private var playCallBack: PlayCallBack? = null

    /**
     * Swaps the icon, notifies the host, enlarges the play button to 80dp, then after 200 ms
     * stretches the root to fill its parent and shows the top bar.
     */
    private fun expandPlayerView() {
        btnFullScreen?.setImageDrawable(Abase.getDrawable(R.drawable.cm_icon_close_screen))
        playCallBack?.onFullScreen()
        isLandSpace = true
        playPauseBtn?.apply {
            layoutParams.width = ConvertUtils.dp2px(80f)
            layoutParams.height = ConvertUtils.dp2px(80f)
        }

        binding.root.postDelayed({
            val layoutParams = binding.root.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view request a new layout; changing the fields
            // alone does not.
            binding.root.layoutParams = layoutParams
            topBar?.visibility = View.VISIBLE
        }, 200)

    }

    fun collapsePlayerView() {
        btnFullScreen?.setImageDrawable(Abase.getDrawable(R.drawable.cm_icon_full_screen))
        playCallBack?.onSmallScreen()
        isLandSpace = false
        playPauseBtn?.apply {
            layoutParams.width = ConvertUtils.dp2px(40f)
            layoutParams.height = ConvertUtils.dp2px(40f)
        }
        binding.root.postDelayed({
            val layoutParams = binding.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Inline height is 16:9 of the app screen width, e.g. 1080 px wide gives 607 px, since
            // 607.5 is truncated.
            layoutParams.height = (ScreenUtils.getAppScreenWidth() * 9f / 16f).toInt()
            binding.root.layoutParams = layoutParams

        }, 200)
        // Unlike in expandPlayerView, the top bar hides at once instead of after the delay.
        topBar?.visibility = View.GONE
    }

    fun setPlayCallBack(playCallBack: PlayCallBack) {
        this.playCallBack = playCallBack

    }

    /**
     * Stopping keeps the player reusable with a new setMediaSource, whereas release frees it for
     * good.
     */
    fun stop() {
        player.stop()
    }

    fun release() {
        player.release()
    }
}
