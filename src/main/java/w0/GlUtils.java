package w0;

import java.util.concurrent.atomic.AtomicBoolean;

/** GL state checks. */
public final class GlUtils {

    /** Throws unless the renderer's initialized flag is as expected. */
    public static void d(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "Renderer not initialized" : "Renderer already initialized");
        }
    }

    /** Throws unless called on the GL thread. */
    public static void c(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
