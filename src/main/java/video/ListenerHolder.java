package video;

import player.AnalyticsContext;

/** The player's component listener, through which video renderer events reach the player. */
public final class ListenerHolder {
    public final AnalyticsContext context;

    public ListenerHolder(AnalyticsContext context) {
        this.context = context;
    }
}
