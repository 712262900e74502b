/*
 * Composes a header menu button and an optional update badge inside a ConstraintLayout scope, and
 * hands the resulting constraints to the layout. Each executed pass resets the scope, creates two
 * references, centers the menu in its parent and pins the badge over the menu's top-end corner.
 * Clicking the menu either routes to sign-up or toggles the view model's drawer. Once composition
 * is applied, a cached commit callback publishes the constraints to the start and end states or
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.registerUserActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class HomeHeaderMenuButtonContent(
    private val contentTracker: MutableState<Any>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: HomeActivityViewModel,
    private val vmSupportChat: SupportChatViewModel,
    private val vmUpdate: UpdateViewModel
){
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The body runs unless the changed flags report unchanged inputs and the composer allows
        // skipping; in that case the else branch keeps the previous output.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            when {
                // Only an Unknown source is moved to Content; any other value is left as it is.
                compositionSource.value == CompositionSource.Unknown -> {
                    compositionSource.value = CompositionSource.Content
                }

            }
            // Resetting before createRefs makes each pass rebuild its references and constraints
            // rather than add to those of the last pass.
            scope.reset()
            val helpersHashCode: Int =  648592188
            composer.startReplaceGroup(helpersHashCode)
            val (menu,badge) = scope.createRefs()
            Image(painter = painterResource(R.drawable.menu_black), contentDescription = "menu button", contentScale = ContentScale.None, modifier = with(scope) { Modifier.clickableOnce(onClick = {
                if (viewModel.prefs?.isSessionActive == false) {
                    viewModel.context?.navigate(Route.SIGNUP_POPUP)
                } else {
                    viewModel.registerUserActivity()
                    viewModel.coroutineScope.launch {
                        // Drawer open and close suspend, hence the launch; only the opening path
                        // also requests the support ticket.
                        if (!viewModel.drawerState.isClosed) viewModel.drawerState.close()
                        else {
                            viewModel.drawerState.open()
                            vmSupportChat.getSupportTicket(false)
                        }
                    }
                }
            }
            ).constrainAs(menu, {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) })
            // The badge needs both a pending update and a session known to be active, so a null
            // prefs hides it.
            if (vmUpdate.requiresUpdate && vmUpdate.prefs?.isSessionActive == true) {
                Image(painter = painterResource(R.drawable.update_badge), contentDescription = "update_badge", contentScale = ContentScale.FillBounds, alignment = Alignment.TopEnd, modifier = with(scope) { Modifier
                    .size(18.dp)
                    .constrainAs(badge, {
                        // Negative 10dp margins pull the 18dp badge back over the menu's top-end
                        // corner, so it overlaps the icon.
                        top.linkTo(anchor = menu.top, margin = (-10).dp)
                        start.linkTo(anchor = menu.end, margin = (-10).dp)
                    })
                    .padding(bottom = 0.dp)
                })
            }
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // The commit callback is rebuilt only when the scope or channel instance changes, or
            // on the first pass when nothing is remembered yet.
            val invalid = composer.changedInstance(scope) or composer.changedInstance(channel)
            var onCommit = composer.rememberedValue()
            if (invalid || onCommit === Composer.Empty) {
                // Publishes the freshly built constraints once composition has been applied
                val commit: () -> Unit = {
                    val constraints = RawConstraintSet(scope.containerObject.clone())
                    if (start.value != null && end.value != null) {
                        // Once both states hold a set, each later set goes to the channel; trySend
                        // does not suspend, and its result is ignored.
                        channel.trySend(constraints)
                    } else {
                        // Example: on the first commit both states are null, so this set becomes
                        // start and the same set becomes end.
                        start.value = constraints
                        end.value = start.value
                    }
                }
                onCommit = commit
                composer.updateRememberedValue(onCommit)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the callback after each composition that is applied, so constraints
            // are published only after the content has been applied.
            @Suppress("UNCHECKED_CAST")
            SideEffect(onCommit as () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
