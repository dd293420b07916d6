package video;

/** A video renderer's event target: its listener hears of each new video size. */
public final class VideoView {
    public final Listener listener;

    public interface Listener {
        void onVideoSizeChanged(common.VideoSize size);
    }

    public VideoView(Listener listener) {
        this.listener = listener;
    }
}
