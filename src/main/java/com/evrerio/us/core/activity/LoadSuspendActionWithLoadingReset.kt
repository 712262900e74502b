package com.evrerio.us.core.activity

// Runs the given action, then clears the loading flag of the view model.
internal class LoadSuspendActionWithLoadingReset(
    private val action: (suspend () -> Unit)?,
    private val model: WannaAbstractViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag is cleared only if the action returns normally; if it throws, loading stays
        // set. A null action just clears the flag.
        action?.invoke()
        model.setLoading(false)
    }
}
