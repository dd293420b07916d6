package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launched by release() of a kind 0 CodecWrapper (kind 1): runs the owner's close action. */
public final class ReleaseBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CodecWrapper owner;
    public final int kind;

    /** The completion is null when a launch creates the block; the launch hands its own to invoke. */
    public ReleaseBlock(CodecWrapper owner, Continuation<?> completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ((p.CloseAction) owner.callbackState).close();
        return Unit.INSTANCE;
    }
}
