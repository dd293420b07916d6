package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The idle job of a kind 0 CodecWrapper (kind 4): waits for the idle timeout, then closes the owner
 * and runs its close action if nothing holds it. A cancel during the wait ends it silently.
 */
public final class LaunchBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final long IDLE_MILLIS = 1000L;

    public final CodecWrapper owner;
    public final int kind;

    /** The completion is null when a launch creates the block; the launch hands its own to invoke. */
    public LaunchBlock(CodecWrapper owner, Continuation<?> completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Continuation<Unit> afterWait = new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object next;
                try {
                    ResultKt.throwOnFailure(result);
                    next = closeIfIdle();
                } catch (Throwable t) {
                    next = ResultKt.createFailure(t);
                }
                completion.resumeWith(next);
            }
        };
        // The wait resumes through the scope's dispatcher, so the close runs inside the scope.
        ContinuationInterceptor interceptor = completion.getContext().get(ContinuationInterceptor.Key);
        Object waited = DelayKt.delay(IDLE_MILLIS, interceptor == null ? afterWait : interceptor.interceptContinuation(afterWait));
        return waited == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? waited : closeIfIdle();
    }

    private Object closeIfIdle() {
        synchronized (owner.lock) {
            if (owner.released || owner.state != 0) return Unit.INSTANCE;
            owner.loudnessHolder = null;
            owner.released = true;
        }
        ((p.CloseAction) owner.callbackState).close();
        return Unit.INSTANCE;
    }
}
