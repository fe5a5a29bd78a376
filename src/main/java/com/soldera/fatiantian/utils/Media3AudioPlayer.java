/*
 * Plays audio from app assets or a URL through a single Media3 ExoPlayer and reports start, pause,
 * stop, completion and errors to an optional listener. Each data-source call releases the current
 * player and builds a fresh, prepared one. start plays only after a source has been set, and
 * applies the looping flag at that moment. stop clears the media item, so a new source must be set
 * before start works again. The query methods return 0 or false while no player exists.
 */
package com.soldera.fatiantian.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public class Media3AudioPlayer {

    private static final String TAG = "Media3AudioPlayer";

    private ExoPlayer player;

    /**
     * The application context is held so the wrapper does not keep an Activity alive.
     */
    private final Context context;
    private OnPlayStateListener listener;

    /**
     * True from setting a source until stop or release; start checks it.
     */
    private boolean isPrepared = false;
    /**
     * Read only in start, so setLooping takes effect on the next start call.
     */
    private boolean looping = false;

    public interface OnPlayStateListener {
        void onStarted();
        void onPaused();
        void onStopped();
        void onCompleted();
        void onError(String message);
    }

    public Media3AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.listener = listener;
    }

    // --- 设置数据源方式 ---

    /**
     * 设置 assets 音频文件
     */
    public void setDataSourceFromAssets(String assetPath) {
        releasePlayerIfNeeded();
        try {
            Uri uri = Uri.parse("asset:///" + assetPath);
            preparePlayerWithUri(uri);
        } catch (Exception e) {
            // The catch covers only exceptions thrown while building and preparing the player.
            Log.e(TAG, "加载 assets 文件失败", e);
            if (listener != null) listener.onError("无法加载音频文件：" + e.getMessage());
        }
    }

    /**
     * 设置网络音频地址 (Internet URL)
     */
    public void setDataSourceFromUrl(String url) {
        releasePlayerIfNeeded();
        // Unlike the assets variant, a failure here is not caught or reported to the listener.
        Uri uri = Uri.parse(url);
        preparePlayerWithUri(uri);
    }

    private void preparePlayerWithUri(Uri uri) {
        MediaItem mediaItem = MediaItem.fromUri(uri);
        createAndPreparePlayer(mediaItem);
    }

    private void createAndPreparePlayer(MediaItem mediaItem) {
        // Both data-source setters release first, so a new player and listener are built for each
        // source.
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // With REPEAT_MODE_ONE playback does not reach STATE_ENDED, so completion is
                    // reported only when looping is off.
                    if (state == Player.STATE_ENDED && listener != null) {
                        listener.onCompleted();
                    }
                }
            });
        }

        player.setMediaItem(mediaItem);
        player.prepare();
        // Set as soon as prepare is requested, not when loading finishes.
        isPrepared = true;
    }

    // --- 播放控制 ---

    public void start() {
        if (isPrepared && player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            player.play();
            if (listener != null) listener.onStarted();
        }
    }

    public void pause() {
        // getPlayWhenReady is true once play was requested, even while buffering, so a pause then
        // still notifies the listener.
        if (player != null && player.getPlayWhenReady()) {
            player.pause();
            if (listener != null) listener.onPaused();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            // After clearing the item, start has nothing to play until a new source is set.
            player.clearMediaItems();
            if (listener != null) listener.onStopped();
        }
        isPrepared = false;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPrepared = false;
    }

    // --- 状态 & 工具 ---

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public long getDuration() {
        // Media3 may report C.TIME_UNSET while the duration is unknown.
        return player != null ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void bindToPlayerView(PlayerView playerView) {
        // Each new source creates a new player, so the view must be bound again after setting one;
        // binding with no player leaves the view empty.
        playerView.setPlayer(player);
    }

    private void releasePlayerIfNeeded() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPrepared = false;
    }

}
