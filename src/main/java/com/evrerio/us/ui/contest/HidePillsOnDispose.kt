/*
 * Disposal result that sets the contest profile's showPills flag to false when its effect leaves
 * composition, so the pills row stays hidden until something sets the flag again.
 */
package com.evrerio.us.ui.contest

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

class HidePillsOnDispose(private val vmContestProfile: ContestProfileViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        vmContestProfile.showPills = false
    }

}
