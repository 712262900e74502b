/*
 * Builds the callback for the do-not-show-again control inside a wannabees hint bubble. The view
 * model's current pill decides which bubble the callback dismisses.
 */
package com.evrerio.us.ui.contest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrerio.us.ui.components.customs.DoNotShowAgain
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

/*Do not show again callback setup*/
internal class WannabeesBubbleDoNotShowAgain(private val viewModel: ContestProfileViewModel) {

    @Composable
    operator fun invoke() {
        val currentViewModel = viewModel
        // The callback is remembered per view model instance, so it is rebuilt only if a different
        // view model is passed.
        val onShowBannerChecked : (Boolean) -> Unit = remember(currentViewModel)  {
            { checked ->
                when (viewModel.currentPill) {
                    // For either still-alive pill, bubbleVisible becomes 2.
                    // WannabeesHintBubbleItem shows this bubble only when the value is 1, so the
                    // bubble hides. Only when the box is checked is the hide also stored in prefs,
                    // under the still-alive key.
                    ContestProfileScreenPills.WANNABEES_STILL_ALIVE, ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE -> {
                        viewModel.bubbleVisible = 2
                        if(checked) {
                            val key : String = "WANNABEES_STILL_ALIVE"
                            viewModel.prefs?.setHideBalloon(key)
                        }}
                    // The busted pills work the same way through bubbleBustedVisible and the
                    // busted key. Every other pill leaves both values and prefs unchanged.
                    ContestProfileScreenPills.WANNABEES_BUSTED, ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED ->  {
                        viewModel.bubbleBustedVisible = 2
                        if(checked) {
                            val key : String = "WANNABEES_BUSTED"
                            viewModel.prefs?.setHideBalloon(key)
                        }}
                    else -> {}
                }
            }
        }
        // The control receives the callback and reports the checked state to it.
        DoNotShowAgain(onShowBannerChecked)
    }
}
