package com.evrerio.us

import android.provider.Settings
import com.evrerio.stub.BackendStandIn
import org.robolectric.RuntimeEnvironment

/** The backend stand-in, one per test sandbox: NetworkConfig reads its address once. */
object Backend {
    /**
     * Lazy, so the backend starts on first use and only once per sandbox.
     */
    val standIn: BackendStandIn by lazy { BackendStandIn.start() }

    /** The stand-in, with the device id that every request carries (Robolectric's device has none until set). */
    fun forDevice(): BackendStandIn {
        // Set on every call, since each test's application starts without a device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        return standIn
    }
}
