package player;

import analytics.EventDispatcher;

import common.TrackFormat;
import common.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.Acceptor;

import video.VideoView;

/** The player's video state and the listeners its updates and events go to. */
public final class Player {
    public final EventDispatcher analytics = new EventDispatcher();

    public final List<Acceptor> listeners = new CopyOnWriteArrayList<>();

    public final EventListeners eventListeners = new EventListeners();

    public TrackFormat trackFormat;

    public VideoSize videoSize;

    /** Player events go to every listener. */
    public static final class EventListeners {
        public final List<VideoView.Listener> listeners = new CopyOnWriteArrayList<>();

        public void sendEvent(int eventFlag, VideoSizeEvent event) {
            for (VideoView.Listener listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
