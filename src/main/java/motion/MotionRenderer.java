package motion;

import playback.Renderer;

/** The camera motion track renderer. */
public final class MotionRenderer implements Renderer {
}
