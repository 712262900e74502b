/*
 * Supplies two composable lambdas for a how-to-play screen: one draws a title bar through
 * CenterBar, the other lays out a white column of five PlayItem rows placed inside the padding it
 * is given. Each row's handler only writes a fixed key into the shared InAppPopupViewModel.slug
 * field, so the rows act through whatever reads that field. The two getters hand out the lambdas'
 * current values.
 */
package com.evrerio.us.ui.how_to_play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.evrerio.us.core.R
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.viewModels.InAppPopupViewModel

object `ComposableSingletons$HowToPlayKt` {

    /**
     * Declared as a mutable plain field, so reassigning it changes what the matching getter
     * returns afterwards.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        CenterBar(stringResource(R.string.how_to_play), false, rightIcon = false)
    }

    /**
     * The caller passes in padding values, and the column is placed inside them so its content
     * stays clear of the surrounding bars.
     */
    @JvmField
    var lambda_2: @Composable (PaddingValues) -> Unit = { paddingValues ->
        val columnModifier = Modifier
            .padding(paddingValues)
            .fillMaxHeight()
            .background(Color.White)
        Column(columnModifier, Arrangement.Top, Alignment.Start) {
            // Each entry remembers a click handler that opens the matching in-app popup.
            val enterContestText = stringResource(R.string.enter_a_contest)
            // remember with no keys builds the handler once for this spot in the composition and
            // keeps it across recompositions, so PlayItem receives the same instance each time.
            val onEnterContest = remember {
                fun() {
                    // There is one shared slug value, so a later click overwrites the key set by
                    // an earlier one.
                    InAppPopupViewModel.slug = "how_to_play__contest__enter"
                }
            }
            PlayItem(enterContestText, onEnterContest)
            val strategyText = stringResource(R.string.develop_winning_strategy)
            val onStrategy = remember {
                fun() {
                    InAppPopupViewModel.slug = "how_to_play__strategy__enter"
                }
            }
            PlayItem(strategyText, onStrategy)
            val editProfileText = stringResource(R.string.edit_your_profile)
            val onEditProfile = remember {
                fun() {
                    InAppPopupViewModel.slug = "how_to_play__profile__edit__enter"
                }
            }
            PlayItem(editProfileText, onEditProfile)
            val chatNotificationsText = stringResource(R.string.manage_chat_notifications)
            val onChatNotifications = remember {
                fun() {
                    InAppPopupViewModel.slug = "how_to_play__chat_notifications__enter"
                }
            }
            PlayItem(chatNotificationsText, onChatNotifications)
            val findUserText = stringResource(R.string.find_another_user)
            val onFindUser = remember {
                fun() {
                    InAppPopupViewModel.slug = "how_to_play__search_user__enter"
                }
            }
            PlayItem(findUserText, onFindUser)
        }
    }

    /**
     * Reads lambda_1 at call time, so a reassignment of the field shows up here.
     */
    fun `getLambda_1$app_StageAppRelease`(): @Composable () -> Unit {
        return lambda_1
    }

    fun `getLambda_2$app_StageAppRelease`(): @Composable (PaddingValues) -> Unit {
        return lambda_2
    }
}
