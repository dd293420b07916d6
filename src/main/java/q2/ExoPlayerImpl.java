package q2;

import j2.Period;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player: D holds its audio session id, g0 is the playback info it publishes; J counts
 * operations the playback thread has not acknowledged yet, K/L hold a pending position
 * discontinuity; h0/i0 mask the position while the timeline is empty.
 */
public class ExoPlayerImpl {

    public final j.BackgroundThreadStateHandler D;
    public int J;
    public int K;
    public boolean L;
    public PlaybackInfo g0;
    public int h0 = -1;
    public long i0;
    public final List<MediaSourceHolderSnapshot> q = new ArrayList<>();
    public final Period p = new Period();
    public final r2.AnalyticsCollector t = new r2.AnalyticsCollector();
    public final List<q1.Consumer> G = new CopyOnWriteArrayList<>();

    public ExoPlayerImpl(j.BackgroundThreadStateHandler audioSessionId, PlaybackInfo info) {
        this.D = audioSessionId;
        this.g0 = info;
    }

    /** The index of the current media item; the masking index while the timeline is empty. */
    public int f() {
        return g0.a.p() ? h0 : g0.a.g(g0.b.a, p).windowIndex;
    }

    /** Publishes info and tells the listeners of a timeline change and of a position discontinuity. */
    public void E(PlaybackInfo info, int timelineChangeReason, boolean discontinuity, int discontinuityReason,
            long position, int oldIndex) {
        PlaybackInfo old = g0;
        g0 = info;
        if (old.a != info.a) {
            m7.ListenerNotifier.p(G, new PlayerEvent(0, timelineChangeReason, info.s, f()));
        }
        if (discontinuity) {
            m7.ListenerNotifier.p(G, new PlayerEvent(11, discontinuityReason, position, oldIndex));
        }
    }
}
