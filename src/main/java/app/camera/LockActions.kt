package app.camera

import kotlinx.coroutines.sync.Mutex

/** The suspending lock step, declared in Kotlin because Java cannot declare a suspend function type. */
object LockActions {
    @JvmField
    val acquire: suspend Mutex.() -> Unit = { lock() }
}
