/*
 * Carries one video size. Player.EventListeners.sendEvent calls invoke once per listener.
 */
package player;

import common.VideoSize;

import video.VideoView;

public final class VideoSizeEvent {
    public final VideoSize size;

    public VideoSizeEvent(VideoSize size) {
        this.size = size;
    }

    public void invoke(VideoView.Listener listener) {
        listener.onVideoSizeChanged(size);
    }
}
