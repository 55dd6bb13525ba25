// Stand-in for Toro's ToroUtil (the video list player, not served here): the share of the player
// view's area that is visible on screen, 0 to 1.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {
    private ToroUtil() {
    }

    public static float visibleAreaOffset(ToroPlayer player, ViewParent container) {
        View view = player.getPlayerView();
        Rect visible = new Rect();
        int area = view.getWidth() * view.getHeight();
        if (area <= 0 || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        return visible.width() * visible.height() / (float) area;
    }
}
