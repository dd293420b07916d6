/*
 * Holds the Player it was built for, fixed at construction.
 */
package player;

public final class AnalyticsContext {
    public final Player player;

    public AnalyticsContext(Player player) {
        this.player = player;
    }
}
