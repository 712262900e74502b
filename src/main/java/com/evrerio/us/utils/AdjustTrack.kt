/*
 * Wraps an event token in an AdjustEvent and hands it straight to the Adjust SDK, with no extra
 * parameters attached.
 */
package com.evrerio.us.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustTrack {
    companion object {
        fun trackEvent(event: String) {
            val adjustEvent = AdjustEvent(event)
            Adjust.trackEvent(adjustEvent)
        }
    }
}
