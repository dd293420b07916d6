/*
 * Pairs an atomic flag with an owner, and releaseRef acts only when flag.a() returns true. In mode
 * 0 the mutex goes to MutexUtils.a. In mode 1 the owning kind 0 CodecWrapper's state count is
 * decremented under its lock. When the count reaches zero and the wrapper is not released, a new
 * LaunchBlock job is stored in loudnessHolder, as the CodecWrapper constructor does.
 */
package app.camera;

import h8.Atomics;

/**
 * Mode 0 guards a wb.CoroutineMutex callback. Mode 1 guards a reference count on a kind 0 CodecWrapper.
 */
public final class ReleaseGate {
    public final int mode;
    public final Object owner;
    public final mb.AtomicFlag flag;

    public ReleaseGate(wb.CoroutineMutex onRelease) {
        mode = 0;
        owner = onRelease;
        flag = Atomics.a(false);
    }

    public ReleaseGate(CodecWrapper codecWrapper) {
        mode = 1;
        owner = codecWrapper;
        flag = Atomics.a(false);
    }

    /**
     * Both modes return flag.b().
     */
    public boolean tryAcquire() {
        switch (mode) {
            case 0:
                return flag.b();
            default:
                return flag.b();
        }
    }

    public boolean releaseRef() {
        switch (mode) {
            case 0:
                if (flag.a()) {
                    wb.MutexUtils.a((wb.CoroutineMutex) owner);
                    return true;
                }
                return false;
            default:
                if (flag.a()) {
                    CodecWrapper codecWrapper1 = (CodecWrapper) owner;
                    synchronized (codecWrapper1.lock) {
                        // For example, a count of 1 drops to 0, and a new job is launched unless
                        // release has already run. A count of 2 drops to 1 and nothing is
                        // launched.
                        int i = codecWrapper1.state - 1;
                        codecWrapper1.state = i;
                        if (i == 0 && !codecWrapper1.released) {
                            codecWrapper1.loudnessHolder = nb.CoroutineBuilders.q((nb.Scope) codecWrapper1.codec, null, new LaunchBlock(codecWrapper1, null, 4), 3);
                        }
                    }
                    return true;
                }
                return false;
        }
    }
}
