package image;

import playback.Renderer;
import support.ContextHelper;

/** The image track renderer, decoding with the given decoder factory. */
public final class ImageRenderer implements Renderer {
    public final ContextHelper decoderFactory;

    public ImageRenderer(ContextHelper decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
