/*
 * Renders each pick category for one match as a tappable header row with a collapsible list of
 * pick cards beneath it. SeparatorView reads the shared PickSelectionViewModel, finds the view
 * holders that belong to this category and match, and turns their selection and error flags into
 * the header's state. SectionSeparator draws that header from the flags it is passed, while the
 * chevron and the list visibility both follow category.expanded, which the click handler asks the
 * view model to change.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.models.pick_categories.Category
import com.evrerio.us.ui.components.cards.PickCardItem
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.PickSelectionViewModel

@Composable
fun SeparatorView(category: Category, match: Match) {

    val pickSelectionVM = getVM<PickSelectionViewModel>()

    // A holder matches only if its category slug equals this one and its market belongs to the
    // same match; holders whose category is still null never match.
    val viewHolders = pickSelectionVM.viewHolders.filter {
        it.category?.slug == category.slug
    }.filter {
        match.id == it.eventMarket.match.id
    }

    // Only picks showing the selected stroke count towards the header state, so a category with no
    // selection stays neutral however many holders it has.
    val filtered = viewHolders.filter {
        it.selectedStroke
    }

    val expandable = filtered.isNotEmpty()

    // Example: two selected holders here, one with errorState set, give numberOfErrors 1, so the
    // header turns red.
    val numberOfErrors = filtered.count {
        it.errorState && it.category?.name == category.name
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


            val onClick: (() -> Unit) = { pickSelectionVM.expandCategory(category) }
            // expandable is passed both as expandable and as expanded, so the header colour
            // depends only on whether any pick is selected and whether any selected pick has an
            // error.
            SectionSeparator(category, expandable, numberOfErrors > 0,  expandable , onClick)


        AnimatedVisibility(visible = category.expanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null markets list renders no cards.
                category.markets?.forEach {
                    val viewHolder = pickSelectionVM.getViewHolder(it)
                    // Assigning the category here is what lets the slug filter above find these
                    // holders on later recompositions.
                    viewHolder.category = category
                    PickCardItem(viewHolder)
                }

                // With a constant key the effect runs once each time this content enters
                // composition, so it starts again whenever the category is expanded after being
                // collapsed.
                LaunchedEffect(true) { ExpandedCategoryErrorCheck(pickSelectionVM)(this) }

            }
        }

    }
}

@Composable
fun SectionSeparator(
    category: Category,
    expandable: Boolean = false,
    hasError: Boolean = false,
    expanded: Boolean = false,
    onClick: (() -> Unit)? = null
) {

    // The defaults (light circle, black chevron) stay in place unless both expandable and expanded
    // are true.
    var circularColor = WhiteF1
    var chevronColor = Color.Black

    // Yellow when the selected picks have no errors, red when they do
    if(expandable && (!hasError && expanded)) {
        circularColor = Yellow45
    }

    // Error takes priority over the yellow branch because it is checked second and overwrites the
    // circle colour, also switching the chevron to white for contrast.
    if(expandable && (hasError && expanded)) {
        circularColor = Red2E
        chevronColor = Color.White
    }

    Column(
        modifier = Modifier
            .padding(start = 10.dp)
            .click {
                // With a null onClick a tap on the header does nothing.
                onClick?.invoke()
            },
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .height(35.dp)
                .padding(start = 8.dp, end = 13.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null category name shows as empty text, keeping the row height unchanged.
            Text(
                text = category.name ?: "",
                modifier = Modifier
                    .weight(1f),
                style = TextStyle(
                    color = Gray55,
                    fontWeight = FontWeight.W800,
                    fontSize = 14.sp,
                    fontFamily = Monserrat_bold
                )
            )

            // The name and this spacer have equal weight, so they split the space left after the
            // fixed-size icons.
            Spacer(modifier = Modifier.weight(1f))

            // The spinner sits in a fixed 22dp slot before the chevron circle, so the circle keeps
            // its size while the category loads.
            if(category.isLoading) {
                Row(
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .background(Color.Transparent, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    )
                    {
                        CircularProgressIndicator(strokeWidth = 2.dp)
                    }
                }
            }


            // The circle carries its own click, which runs the same onClick as the surrounding
            // column.
            Row(
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .background(
                        color = circularColor,
                        shape = RoundedCornerShape(100.dp)
                    )
                    .click {
                        onClick?.invoke()
                    },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Rotation follows category.expanded rather than the expanded parameter: 270
                // degrees when open, 90 when closed.
                Image(
                    painter = painterResource(R.drawable.chevron_gray),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp)
                        .rotate(if (category.expanded) 270F else 90F),
                    colorFilter = ColorFilter.tint(chevronColor)
                )
            }
        }

        //Divider
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = DividerBackground,
        )
        //Spacer
        Spacer(
            modifier = Modifier
                .height(2.dp)
        )
    }
}
