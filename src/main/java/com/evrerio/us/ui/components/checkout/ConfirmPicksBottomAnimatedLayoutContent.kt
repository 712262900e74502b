/*
 * Builds the confirm-picks card content of a constraint layout by driving the Compose composer by
 * hand. Explicit replace groups, remembered slots and the caller's change mask decide what is
 * rebuilt. Each pass that is not skipped marks contentTracker, resets the scope and creates four
 * references. It then emits a points label, a points badge, a picks-count badge and a confirm
 * button box, each constrained by a shared constraint object from this package. A remembered
 * ConfirmPicksConstraintSetSender then runs as a SideEffect and hands the scope's constraints to
 * the start and end states or to the channel. Each startReplaceGroup needs its matching
 * endReplaceGroup in the same order on every pass, or remembered slots are read from the wrong
 * positions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.pills.ConfirmOkButtonDisabled
import com.evrerio.us.ui.components.pills.ConfirmPillButton
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Carries the state that a constraint layout content block needs, and invoke is that block; it
 * must be called with the current composer and change mask. start and end are written only by the
 * sender created at the end of invoke, and channel receives the later constraint sets.
 */
class ConfirmPicksBottomAnimatedLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val parlayVM: PlaceParlayViewModel,
    private val picks: Boolean,
    private val action: () -> Unit,
){

    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        // Tooling metadata for this group; the string is passed through unchanged and does not
        // affect layout.
        sourceInformation(
            composer,
            "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8"
        )
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping;
        // in that case control jumps to skipToGroupEnd and the previous children stay.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing is paired: the start here is ended just before the return at the bottom
                // of the body.
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Written at the start of every pass that is not skipped;
            // ConfirmPicksBottomMeasurePolicy reads this same state inside measure.
            contentTracker.value = Unit

            // Only an Unknown source is promoted to Content, so a source that is already recorded
            // is left as it is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }

            // Clears what the previous pass built into the scope before the references below are
            // created again.
            scope.reset()

            // building up the layout
            composer.startReplaceGroup(-561245228)
            // Declared here and assigned inside apply; apply runs its block exactly once, so each
            // val is definitely assigned before use.
            val pointsNames: ConstrainedLayoutReference
            val pointsBackground: ConstrainedLayoutReference
            val ok: ConstrainedLayoutReference
            val slider: ConstrainedLayoutReference

            scope.apply {
                pointsNames = createRef()
                pointsBackground = createRef()
                ok = createRef()
                slider = createRef()
            }

            // No key is compared, so the constraint object is stored on the first pass and read
            // back on every later pass.
            composer.startReplaceGroup(-156646431)
            var it = composer.rememberedValue()

            if (it === Composer.Empty) {
                it = ConfirmPicksPointsLabelConstraints
                composer.updateRememberedValue(it)
            }

            composer.endReplaceGroup()
            Text(
                text = "Points",
                modifier = with(scope) {
                    // rememberedValue returns Any?, so the slot is cast back; a (ConstrainScope)
                    // -> Unit object can be used as ConstrainScope.() -> Unit because Kotlin
                    // treats the two function types as interchangeable.
                    Modifier.constrainAs(pointsNames, it as ConstrainScope.() -> Unit)
                },
                style = TextStyle(
                    color = Gray55,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )

            composer.startReplaceGroup(-156618829)
            // A new ConfirmPicksPointsBadgeConstraints is built only when pointsNames differs from
            // the value stored on the last pass, because the object captures that reference.
            val invalid2 = composer.changed(pointsNames)
            var it2 = composer.rememberedValue()

            if (invalid2 || it2 === Composer.Empty) {
                it2 = ConfirmPicksPointsBadgeConstraints(pointsNames)
                composer.updateRememberedValue(it2)
            }

            composer.endReplaceGroup()

            Row(
                modifier = with(scope) {
                    // 25dp tall with 4dp padding on every side, which leaves 17dp of height for
                    // the points text.
                    Modifier
                        .height(25.dp)
                        .background(
                            WhiteF1,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(4.dp, 4.dp, 4.dp, 4.dp)
                        .constrainAs(pointsBackground, it2 as ConstrainScope.() -> Unit)
                },
                horizontalArrangement = Arrangement.spacedBy(
                    space = 10.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        parlayVM.selections.updatedPoints.toString(),
                        style = TextStyle(
                            color = Gray55,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W800,
                            fontFamily = Monserrat_bold,
                            textAlign = TextAlign.Center
                        )
                    )
                })

            composer.startReplaceGroup(-156570152)
            // Keyed on slider because the count badge is positioned against the button box, not
            // against its own reference ok.
            val invalid3 = composer.changed(slider)
            var it3 = composer.rememberedValue()

            if (invalid3 || it3 === Composer.Empty) {
                it3 = ConfirmPicksCountBadgeConstraints(slider)
                composer.updateRememberedValue(it3)
            }

            composer.endReplaceGroup()

            Row(
                modifier = with(scope) {
                    // padding(2dp) around a width and height of 16dp gives a 20 by 20dp badge, and
                    // the 2dp border is drawn on that outer ring; zIndex 100 draws the badge above
                    // the button box it overlaps.
                    Modifier
                        .border(
                            2.dp,
                            White,
                            RoundedCornerShape(200.dp)
                        )
                        .padding(2.dp)
                        .width(16.dp)
                        .height(16.dp)
                        .zIndex(100f)
                        .background(
                            Black28,
                            RoundedCornerShape(200.dp)
                        )
                        .padding(0.dp)
                        .constrainAs(ok, it3 as ConstrainScope.() -> Unit)
                },
                horizontalArrangement = Arrangement.spacedBy(
                    space = 10.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        parlayVM.selections.itemsCount.toString(),
                        style = TextStyle(
                            color = if (parlayVM.disableOkButton) GrayE4 else Yellow45,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = Monserrat_semi_bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            )

            composer.startReplaceGroup(-156532791)
            var it4 = composer.rememberedValue()

            // Same no-key pattern as the label: the box constraints object is stored once and
            // reused.
            if (it4 === Composer.Empty) {
                it4 = ConfirmPicksButtonBoxConstraints
                composer.updateRememberedValue(it4)
            }

            composer.endReplaceGroup()

            Box(
                modifier = with(scope) {
                    Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .constrainAs(slider, it4 as ConstrainScope.() -> Unit)
                },
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
                content = {
                    if (parlayVM.disableOkButton) {
                        // In this branch action is not passed on, so a tap cannot reach it.
                        ConfirmOkButtonDisabled()
                    } else {
                        // remember(action) keeps one ConfirmPicksPillClick per action instance, so
                        // ConfirmPillButton receives the same click object across passes until
                        // action changes.
                        val onConfirm = remember(action) {
                            ConfirmPicksPillClick(action)
                        }
                        ConfirmPillButton(picks, onConfirm)
                    }
                })

            // Closes the group opened before the references were created; the remember block below
            // sits outside it.
            composer.endReplaceGroup()

            sourceInformationMarkerStart(
                composer,
                -1730039667,
                "CC(remember):ConstraintLayout.kt#9igjgp"
            )
            // or evaluates both calls, unlike ||. Each changedInstance call reads and updates its
            // own slot, so skipping the second would shift the slots that follow. Identity, not
            // equality, decides whether a new sender is built.
            val invalid5 = composer.changedInstance(scope) or composer.changedInstance(channel)
            var it5 = composer.rememberedValue()

            if (invalid5 || it5 === Composer.Empty) {
                it5 = ConfirmPicksConstraintSetSender(
                    scope,
                    start,
                    end,
                    channel
                )
                composer.updateRememberedValue(it5)
            }

            sourceInformationMarkerEnd(composer)
            // SideEffect runs after this composition is applied, so the sender sees the
            // constraints that the children above registered in the scope.
            SideEffect(it5 as () -> Unit)
            // Both branches return, so skipToGroupEnd is reached only on the skipped path.
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
