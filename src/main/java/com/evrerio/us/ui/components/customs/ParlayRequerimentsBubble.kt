/*
 * Draws a collapsible, bordered bubble that lists parlay rule strings, and it shows only while
 * PlaceParlayViewModel's showParlayRequeriments flag is true. The bubble and its header each get
 * the view model through getVM and both read parlayBubbleExpanded. Tapping the header flips that
 * flag, which sets the header's colors and arrow angle. The bubble passes the same flag to
 * AnimatedVisibility to show or hide RequirementsContent, which draws one RuleItem row per rule.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun ParlayRequirementCollapsibleBubble() {

    val viewModel = getVM<PlaceParlayViewModel>()


    // When the flag is false the composable emits nothing, so it takes no space in the layout.
    if (viewModel.showParlayRequeriments) {


        Column(
            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The border and the clip use the same 8dp radius, so the square backgrounds of the
            // header and the content are cut to the rounded outline.
            Column(
                modifier = Modifier.border(1.dp, PurpleB0, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CollapsibleHeader()
                AnimatedVisibility(
                    visible = viewModel.parlayBubbleExpanded
                ) {
                    // Only composed while the bubble is expanded. The rules are turned into a List
                    // to match RequirementsContent's parameter.
                    RequirementsContent(viewModel.parlayRules.toList())
                }
            }
        }
    }

}

@Composable
fun CollapsibleHeader() {
    val viewModel = getVM<PlaceParlayViewModel>()

    // Fades linearly over 100 ms to PurpleB0 when expanded and to Purple1AB0 when collapsed.
    val backgroundColor by animateColorAsState(
        targetValue = if (viewModel.parlayBubbleExpanded) PurpleB0 else Purple1AB0,
        animationSpec = tween(100, easing = LinearEasing), label = ""
    )

    // Starts as White for the expanded case. The collapsed branch below overwrites it, so this
    // must be a var and must be set before the Row uses it.
    var contentColor = White

    // Collapsed: purple content and the arrow turned upside down
    val rotationDegree = if (viewModel.parlayBubbleExpanded) {
        // Expanded: the arrow is not rotated and the content stays White on the PurpleB0
        // background.
        0f
    } else {
        contentColor = PurpleB0
        180f
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .background(backgroundColor)
            .padding(8.dp, 8.dp, 8.dp, 8.dp)
            .click {
                // Flipping the flag here drives this header's color and rotation as well as the
                // bubble's AnimatedVisibility, which read the same property.
                viewModel.parlayBubbleExpanded = !viewModel.parlayBubbleExpanded
            },

        horizontalArrangement = Arrangement.SpaceBetween,

        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted with contentColor so the icon matches the title text in both states.
        Image(
            painter = painterResource(id = R.drawable.pirate_not_small),
            contentDescription = "image description",
            modifier = Modifier
                .padding(1.dp)
                .width(22.dp)
                .height(22.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(contentColor)
        )
        Text(
            text = "Parlay Requirements",

            style = TextStyle(
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )

        // Rotated by rotationDegree, which is 0 when expanded and 180 when collapsed.
        Image(
            painter = painterResource(id = R.drawable.collapse_icon),
            contentDescription = "image description",
            modifier = Modifier
                .padding(1.dp)
                .width(19.dp)
                .height(18.dp)
                .rotate(rotationDegree),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(contentColor)
        )
    }
}

@Composable
fun RequirementsContent(rules: List<String>) {

    // The 0dp shape leaves the corners square, and the outer clip in the bubble rounds them. An
    // empty rules list still draws this padded strip, 16dp tall from the 8dp top and bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Purple1AB0,
                shape = RoundedCornerShape(0.dp)
            )
            .padding(8.dp, 8.dp, 8.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        rules.forEach {
            RuleItem(it)
        }
    }
}


/**
 * The default text is used only when the caller gives no argument. RequirementsContent always
 * passes a rule.
 */
@Composable
fun RuleItem(comment: String = "Select at least one individual player pick") {

    Row (modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top){

        // The bullet is a separate Text in the Row, so a long rule wraps within its own width and
        // its wrapped lines stay indented past the bullet.
        Text(
            text = " • ",
            style = TextStyle(
                color = PurpleB0,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
            )
        )
            Text(
                text = comment,
                style = TextStyle(
                    color = PurpleB0,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                )
            )
        }

}
