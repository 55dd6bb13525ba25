// Stand-in for Toro's Container (the video list player, not served here): a RecyclerView that,
// after each layout and when scrolling stops, picks among its ToroPlayer view holders the one that
// wants to play with the lowest player order, initializes it once and plays it, and pauses the
// others; a player whose view leaves the list is paused and released.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

import java.util.HashSet;
import java.util.Set;

public class Container extends RecyclerView {
    private final Set<ToroPlayer> mInitialized = new HashSet<>();

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchPlayers();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            dispatchPlayers();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && mInitialized.remove(holder)) {
            ((ToroPlayer) holder).pause();
            ((ToroPlayer) holder).release();
        }
    }

    private void dispatchPlayers() {
        ToroPlayer chosen = null;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer) {
                ToroPlayer player = (ToroPlayer) holder;
                if (player.wantsToPlay() && (chosen == null || player.getPlayerOrder() < chosen.getPlayerOrder())) {
                    chosen = player;
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != chosen && holder instanceof ToroPlayer && ((ToroPlayer) holder).isPlaying()) {
                ((ToroPlayer) holder).pause();
            }
        }
        if (chosen != null) {
            if (mInitialized.add(chosen)) {
                chosen.initialize(this, new PlaybackInfo());
            }
            if (!chosen.isPlaying()) {
                chosen.play();
            }
        }
    }
}
