/*
 * Composables that draw a pick card from a PickCardItemViewHolder: a white, flat, rounded card
 * with a 2dp border, a header row with a title, an optional warning icon and a rotating chevron,
 * and a body whose layout depends on the market's structure string. Every function reads its state
 * from the holder it is given. Each falls back to a fresh PickCardItemViewHolder() when none is
 * passed. In the header, the title row and the chevron share one interaction source, and neither
 * shows a click indication.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

/**
 * Builds the outer card and hands its inner content to PickCardItemContent, using the holder's
 * eventMarket.
 */
@Composable
fun PickCardItem(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    enabled: Boolean = false
) {
    val eventMarket = holder.eventMarket
    // The border colour comes from two flags, and errorState only matters while selectedStroke is
    // true. For example, selectedStroke=true with errorState=false gives Yellow45, true with true
    // gives Red2E, and false with either value gives Transparent. The border keeps its 2dp width
    // in every case; only its colour changes.
    val stroke = when {
        holder.selectedStroke && holder.errorState.not() -> Yellow45
        holder.selectedStroke && holder.errorState -> Red2E
        else -> Color.Transparent
    }
    val cardModifier = Modifier
        .padding(
            start = 10.dp,
            end = 10.dp,
            top = 4.dp,
            bottom = 4.dp
        )
        .fillMaxWidth()
    // Elevation is 0dp, so the border is the only visible edge of the card.
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = BorderStroke(
            width = 2.dp,
            color = stroke
        )
    ) {
        // PickCardItemContent returns a function, which is called at once with the Card's content
        // receiver. Its children are therefore laid out inside the card's column scope.
        PickCardItemContent(eventMarket, holder, enabled)(this)
    }
}

@Composable
fun PickTop(
    text: String,
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    action:(() -> Unit)? = null
) {
    // remember keeps one MutableInteractionSource across recompositions. The title row and the
    // chevron image both use it, each with indication = null, so neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val rowModifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            0.dp,
            alignment = Alignment.CenterHorizontally
        )
    ) {
        // The title row and chevron are placed against each other through references. The title's
        // constraints are built from chevronRef, so its position follows the chevron's.
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val chevronRef = createRef()
            val titleRef = createRef()
            // The whole title area, including the warning icon, is one click target. Its handler
            // is built from action and holder.
            Row(
                modifier = Modifier
                    .height(35.dp)
                    .padding(start = 8.dp, end = 13.dp)
                    .constrainAs(titleRef, PickTopTitleConstraints(chevronRef))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = PickTopTitleToggleClick(action, holder)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    0.dp,
                    alignment = Alignment.Start
                )
            ) {
                // The warning icon has weight 1f and the text has 15f. With the icon shown, they
                // split the title row's width 1:16 and 15:16. With it hidden, the text is the only
                // weighted child and takes the full width.
                if (holder.showWarningIcon) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            0.dp,
                            alignment = Alignment.Start
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.error_card),
                            contentDescription = ""
                        )
                    }
                }
                // The text is limited to one line and ends with an ellipsis when it is too long
                // for its weighted share.
                Text(
                    modifier = Modifier.weight(15f),
                    text = text,
                    style = TextStyle(
                        color = Black28,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This row has no click handler of its own. Only the 18dp image inside it responds to
            // taps.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 0.dp, end = 10.dp)
                    .constrainAs(chevronRef, PickTopChevronConstraints)
            ) {
                // A 22dp circle (100dp corner radius) forms the chevron's background. It leaves
                // 2dp around each side of the 18dp image.
                val boxModifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .background(
                        shape = RoundedCornerShape(100.dp),
                        color = WhiteF1
                    )
                Row(
                    modifier = boxModifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        10.dp,
                        alignment = Alignment.CenterHorizontally
                    )
                ) {
                    val imageModifier = Modifier
                        .width(18.dp)
                        .height(18.dp)
                        .rotate(if (holder.expanded) 270f else 90f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = PickTopChevronToggleClick(holder)
                        )
                    Image(
                        painter = painterResource(id = R.drawable.chevron_gray),
                        contentDescription = "image description",
                        contentScale = ContentScale.None,
                        modifier = imageModifier,
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            }
        }
    }
}

/**
 * isSelected defaults to true, and SelectionItems passes it on only for the "2 Mid List"
 * structure.
 */
@Composable
fun PickBody(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    enabled: Boolean = false,
    isSelected: Boolean = true
) {
    val modifier = Modifier
        .padding(
            start = 0.dp,
            end = 0.dp,
            top = 0.dp,
            bottom = 4.dp
        )
    // Children sit on the bottom edge and are centred as a group, with 20dp between each. Only 4dp
    // of bottom padding is applied.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(
            20.dp,
            alignment = Alignment.CenterHorizontally
        )
    ) {
        SelectionItems(holder, enabled, isSelected)
    }
}

@Composable
fun SelectionItems(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    enabled: Boolean = false,
    isSelected: Boolean
) {
    // The layout is chosen by exact string match on eventMarket.structure. For example, "2 Mid
    // List" goes to Card2MidList, and "2 Mid" does not match it. Any other value, including a
    // different case or extra spaces, renders nothing in the body.
    when (holder.eventMarket.structure) {
        "2 Mid List" -> {
            Card2MidList(holder, enabled, isSelected)
        }

        "List" -> {
            ListStructure(holder, enabled)
        }

        "2 Mid" -> {
            Card2Mid(holder, enabled)
        }

        "2 Full" -> {
            Card2Full(holder, enabled)
        }

        else -> {}
    }
}
