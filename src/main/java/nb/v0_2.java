package nb;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/** A coroutine dispatcher that runs its blocks on an executor. */
public class v0_2 extends u_2 {

    public v0_2(Executor executor) {
        super(ExecutorsKt.from(executor));
    }
}
