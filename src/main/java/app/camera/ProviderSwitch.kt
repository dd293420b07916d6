package app.camera

import app.fetch.ProviderConfig
import app.fetch.ProviderSession
import app.fetch.SwitchOutcome
import app.providers.SwitchableProvider

/**
 * Switches to the session registered under name in config, configuring it first; the outcome
 * carries that session, or none when no session has that name. (`switch` is a Java keyword, so
 * this is written in Kotlin.)
 */
fun SwitchableProvider.switch(name: String, config: ProviderConfig, configure: (ProviderSession) -> Unit): SwitchOutcome {
    val session = config.sessions[name]
    if (session != null) configure(session)
    return SwitchOutcome(null, session)
}
