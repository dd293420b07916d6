/*
 * Runs one of two delayed actions, chosen by kind. For 0, it runs the lambda in source on the
 * ClientConfig's scope and dispatcher and waits at most delayMillis for it. For any other kind, it
 * waits delayMillis and then calls update(0L) on the TaskQueue.
 */
package app.camera

import app.fetch.TaskQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

public class DelayedLaunchContinuation(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField val source: Any?,
    @JvmField val delayMillis: Long,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                val config = value as ClientConfig
                val task =
                    config.scope.async(config.dispatcher) {
                        (source as suspend () -> Any?)()
                    }
                // withTimeout throws TimeoutCancellationException once delayMillis passes, which
                // cancels only this wait, since the task belongs to config.scope.
                withTimeout(delayMillis) {
                    task.await()
                }
            }
            else -> {
                val queue = source as TaskQueue
                delay(delayMillis)
                queue.update(0L)
                Unit
            }
        }
}
