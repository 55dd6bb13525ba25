// Stand-in for Toro's ExoPlayerViewHelper (the video list player, not served here; ExoPlayer is not
// on the class path): keeps the media uri, the playing state and the event listeners, and plays
// nothing. play/pause tell the listeners onPlaying/onPaused; a video never completes.
package im.ene.toro.exoplayer;

import android.net.Uri;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerViewHelper {
    private final Uri mMediaUri;
    private final List<ToroPlayer.EventListener> mListeners = new ArrayList<>();
    private PlaybackInfo mPlaybackInfo = new PlaybackInfo();
    private boolean mPlaying;

    public ExoPlayerViewHelper(ToroPlayer player, Uri mediaUri) {
        mMediaUri = mediaUri;
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        mListeners.add(listener);
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) {
            mPlaybackInfo = playbackInfo;
        }
    }

    public void play() {
        mPlaying = true;
        for (ToroPlayer.EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlaying();
        }
    }

    public void pause() {
        mPlaying = false;
        for (ToroPlayer.EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPaused();
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        return mPlaybackInfo;
    }

    public void release() {
        mPlaying = false;
        mListeners.clear();
    }
}
