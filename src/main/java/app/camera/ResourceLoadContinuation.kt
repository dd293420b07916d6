/*
 * Dispatches on kind to one of six suspending operations and returns the result. Kind 0 runs
 * target's block while holding the LockHolder's mutex. Kinds 1 to 4 await Deferred results from a
 * SyncController's worker or a SyncSession. Any other kind switches a SwitchableProvider by name
 * and waits for its session to become ready.
 */
package app.camera

import app.fetch.ProviderConfig
import app.fetch.ReadyState
import app.fetch.SwitchOutcome
import app.providers.SwitchableProvider
import app.log.SwitchLog
import app.state.StateHolder
import app.sync.RequestOptions
import app.sync.SyncController
import app.sync.SyncSession
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first

public class ResourceLoadContinuation(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val store: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                // Throws CancellationException before the lock is touched if the caller is already
                // cancelled.
                scope.coroutineContext.ensureActive()
                val mutex = (store as LockHolder).mutex
                // Starts acquiring the lock and always continues through the dispatcher
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    if (LockActions.acquire.startCoroutineUninterceptedOrReturn(mutex, continuation) !== COROUTINE_SUSPENDED) {
                        continuation.intercepted().resume(Unit)
                    }
                    // Both paths return COROUTINE_SUSPENDED, so the result arrives only through
                    // the continuation.
                    COROUTINE_SUSPENDED
                }
                // The finally unlocks even if the block throws or is cancelled, and coroutineScope
                // waits for the block's children first.
                try {
                    coroutineScope(target as suspend CoroutineScope.() -> Any?)
                } finally {
                    mutex.unlock()
                }
                Unit
            }
            1 -> (owner as SyncController).worker
                .updateAsync(target as Map<String, Any?>, extra as RequestOptions, store as StateHolder)
                .await()
            // Kind 1 reads the map from target and the options from extra, and kind 2 reads them
            // the other way round, so callers must fill the fields to match.
            2 -> (owner as SyncController).worker
                .loadAsync(extra as Map<String, Any?>, target as RequestOptions, store as StateHolder)
                .await()
            3 -> (owner as SyncController).worker
                .batchAsync(target as List<Any?>, extra as List<Any?>, store as List<Any?>)
                .await()
            4 -> {
                (owner as SyncSession)
                    .startSync(target as RequestOptions, extra as Map<String, Any?>, store as StateHolder)
                    .await()
                Unit
            }
            else -> {
                val name = extra as String
                // A null session means there is nothing to wait for, so the result is an outcome
                // with both fields null.
                val session = (target as SwitchableProvider).switch(name, store as ProviderConfig) { }.session
                if (session == null) {
                    // finished(name) is logged on each of the three outcomes of this branch.
                    SwitchLog.finished(name)
                    SwitchOutcome(null, null)
                } else {
                    // first suspends until the state flow emits a ReadyState, and throws
                    // NoSuchElementException if the flow completes without one.
                    val state = session.state.first { it is ReadyState }
                    if (state is ReadyState) {
                        SwitchLog.finished(name)
                        SwitchOutcome(state.value, session)
                    } else {
                        SwitchLog.finished(name)
                        SwitchOutcome(null, null)
                    }
                }
            }
        }
}
