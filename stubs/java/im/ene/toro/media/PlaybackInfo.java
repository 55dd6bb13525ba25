// Stand-in for Toro's PlaybackInfo (the video list player, not served here): where a player
// resumes; the stand-in plays nothing, so it carries nothing.
package im.ene.toro.media;

public class PlaybackInfo {
    public PlaybackInfo() {
    }
}
