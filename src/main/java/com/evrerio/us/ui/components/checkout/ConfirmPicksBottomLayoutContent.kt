/*
 * Emits the confirm-picks card children into a ConstraintLayoutScope with plain composable calls,
 * and remember holds the constraint objects from this package. invoke records the scope's helper
 * hash, resets the scope and creates four references. It then lays out a points label, a points
 * badge, a picks-count badge and a confirm button box whose look depends on parlayVM. After the
 * children it compares the helper hash again and, only when it differs, schedules onHelpersChanged
 * as a SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.pills.ConfirmOkButtonDisabled
import com.evrerio.us.ui.components.pills.ConfirmPillButton
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

/**
 * Built per composition by its caller and invoked at once inside the layout's content block; scope
 * must be that layout's own scope.
 */
class ConfirmPicksBottomLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val parlayVM: PlaceParlayViewModel,
    private val picks: Boolean,
    private val action: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Local sizes reused below for corner radii, padding and spacing.
        val component4px = 4.dp
        val component10px = 10.dp
        val component2px = 2.dp
        val component200px = 200.dp

        contentTracker.value = Unit
        // Read before reset, so that the value from the previous build can be compared with the
        // one left after the children below are constrained.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Create references for the composables to constrain
            val pointsLabel = createRef()
            val pointsBadge = createRef()
            val count = createRef()
            val box = createRef()

            // The label sits at the parent's top-start corner; its constraints object has no key,
            // so remember returns the same object on every pass.
            Text(
                text = "Points",
                modifier = Modifier
                    .constrainAs(
                        pointsLabel,
                        remember { ConfirmPicksPointsLabelConstraints }
                    ),
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = Gray55,
                    textAlign = TextAlign.Center,
                ),
            )

            // 25dp tall with 4dp padding on each side, which leaves 17dp for the points text; the
            // badge's constraints are remembered against pointsLabel and place it right under the
            // label.
            Row(modifier = Modifier
                .height(25.dp)
                .background(
                    color = WhiteF1, shape = RoundedCornerShape(
                        component4px
                    )
                )
                .padding(start = component4px, top = component4px, end = component4px, bottom = component4px)
                .constrainAs(
                    pointsBadge,
                    remember(pointsLabel) { ConfirmPicksPointsBadgeConstraints(pointsLabel) }
                ),
                horizontalArrangement = Arrangement.spacedBy(component10px, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = parlayVM.selections.updatedPoints.toString(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = Monserrat_bold,
                        fontWeight = FontWeight.W800,
                        color = Gray55,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            // padding(2dp) around a 16dp width and height makes a 20 by 20dp badge, with the 2dp
            // border on its outer ring. The constraints are keyed on box, so the badge is placed
            // against the button box, with its start 10dp before the box's start. zIndex 100 draws
            // the badge on top.
            Row(modifier = Modifier
                .border(
                    2.dp,
                    color = White,
                    shape = RoundedCornerShape(component200px)
                )
                .padding(component2px)
                .width(16.dp)
                .height(16.dp)
                .zIndex(100f)
                .background(
                    color = Black28, shape = RoundedCornerShape(
                        component200px
                    )
                )
                .padding(0.dp)
                .constrainAs(
                    count,
                    remember(box) { ConfirmPicksCountBadgeConstraints(box) }
                ),
                horizontalArrangement = Arrangement.spacedBy(component10px, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = parlayVM.selections.itemsCount.toString(),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = Monserrat_semi_bold,
                        color = if (parlayVM.disableOkButton) GrayE4 else Yellow45,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            // TopStart only aligns the button inside a box that wraps its content; the box itself
            // is pinned to the parent's top-end corner.
            Box(modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(
                    box,
                    remember { ConfirmPicksButtonBoxConstraints }
                ), contentAlignment = Alignment.TopStart) {
                // When the view model disables the OK button, the disabled pill is shown and
                // action is not passed to any child.
                if (parlayVM.disableOkButton) {
                    ConfirmOkButtonDisabled()
                } else {
                    // remember(action) keeps one click wrapper per action instance, so the pill
                    // sees a stable callback until action changes.
                    ConfirmPillButton(
                        picks,
                        remember(action) { ConfirmPicksPillClick(action) }
                    )
                }
            }
        }
        // Helpers changed during this composition, so the layout has to be told
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs after this composition is applied, and only in compositions where
            // the hash differed, so an unchanged layout schedules nothing.
            SideEffect(onHelpersChanged)
        }
    }
}
