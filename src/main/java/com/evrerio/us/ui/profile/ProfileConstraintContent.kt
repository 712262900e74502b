/*
 * Composes the children of a profile screen's ConstraintLayout and records the constraints they
 * declare. Each run clears the shared scope and creates two references. It attaches a top bar
 * pinned to the top edge and a full-size body pinned to all four edges, pushed down by the padding
 * state. The body is the profile list when the home model reports a connection and a no-connection
 * box otherwise. After composition commits, a side effect turns the scope's container into a
 * RawConstraintSet and either seeds the start and end states or sends it on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.ui.components.ParlayUserProfileList
import com.evrerio.us.ui.components.bars.HomeHeader
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.ui.home.no_connection.NoConnection
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import kotlinx.coroutines.channels.Channel

internal class ProfileConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val homeVM: HomeActivityViewModel,
    private val viewModel: UserProfileViewModel,
    private val vmContestProfile: ContestProfileViewModel,
    private val paddingDelegate: MutableState<Dp>,
    ) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source only moves from Unknown to Content; a value already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Drops what the previous run recorded in the scope, so the references and constrainAs
        // blocks below describe only this composition.
        scope.reset()
        val (profileTopBar, profileList) = scope.createRefs()

        Row(
            modifier = with(scope) {
                Modifier.constrainAs(profileTopBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With the edit button shown, the home header is used. Otherwise a centred bar appears
            // whose back action resets the model's user id to the stored one, marks the return
            // from a profile and pops back. If prefs is null, the id becomes the text null.
            if(viewModel.showEditButton) {
                HomeHeader(homeVM)
            } else {
                CenterBar(
                    backAction = {
                        viewModel.userId = viewModel.prefs?.userID.toString()
                        vmContestProfile.isComingFromProfile = true
                        vmContestProfile.context?.popBack()
                    },
                    rightIcon = false
                )
            }
        }
        // Read once when this enters composition, so later changes to profileZIndex do not reach
        // the modifiers below while it stays there.
        val zIndexValue = remember { viewModel.profileZIndex }
        // Both branches constrain the same reference with the same modifiers, so switching between
        // the list and the offline box keeps the body's place and padding.
        if(homeVM.internetConnection){
            ParlayUserProfileList(
                modifier = with(scope) {
                    Modifier
                        .fillMaxSize()
                        .zIndex(zIndexValue)
                        .padding(top = paddingDelegate.value)
                        .constrainAs(profileList) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                }
            )
        } else {
            Box(
                modifier = with(scope) {
                    Modifier
                        .fillMaxSize()
                        .zIndex(zIndexValue)
                        .padding(top = paddingDelegate.value)
                        .constrainAs(profileList) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                }
            ) {
                NoConnection()
            }

        }

        // The first set becomes both start and end; later sets are sent on the channel.
        SideEffect {
            // Runs after each successful composition, so the set holds the constraints of the
            // children that were just composed.
            val setForScope = RawConstraintSet(scope.containerObject.clone())
            if(start.value != null && end.value != null) {
                // trySend does not suspend; if the channel cannot take the set right now, the
                // failed result is ignored and this set is dropped.
                channel.trySend(setForScope)
            } else {
                start.value = setForScope
                // End refers to the very same set object as start.
                end.value = start.value
            }
        }
    }
}
