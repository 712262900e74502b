/*
 * Builds a modal bottom sheet for choosing a league within a sport. LeaguesBottomSheet puts Header
 * in the drag-handle slot and chooses the body by the sport's slug. Body lists the leagues held by
 * PlaceParlayViewModel. Each LeagueItem writes the chosen league, filter type and sport back into
 * that view model, then, inside vm.delay(200), clears showLeagueDialog and requests events for the
 * selection. Both the sheet's own dismiss request and the header's Close row end in the caller's
 * onDismiss; HeaderUpdated is a separate fixed-height title bar.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.models.League
import com.evrerio.us.models.SportsEnum
import com.evrerio.us.models.event_filters.SportPill
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.gradientBottom
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeaguesBottomSheet(sport: SportPill, onDismiss: (() -> Unit)? = null) {
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet has no half-open state and opens straight to full
    // expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = {
            Header(sport.name ?: "", onDismiss)
        },
        content = {
            // Sheet content
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only a sport whose slug equals the football slug gets BodyFootball; every other
                // sport gets the generic league list in Body.
                if (sport.slug == SportsEnum.FOOTBALL.slug) {
                   BodyFootball()
                } else {
                   Body()
                }
                InsetSeparator()
            }

        },
    )
}

/**
 * Preview only, stacking the plain Header with an empty title above HeaderUpdated with a sample
 * title, 20dp apart.
 */
@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    Column (
        verticalArrangement = Arrangement.spacedBy(20.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Header("")
        HeaderUpdated("Entry Limit Exceeded")
    }
}

/**
 * A 70dp bar painted with the given brush, gradientBottom by default, showing the title in upper
 * case; unlike Header it has no close control.
 */
@Composable
fun HeaderUpdated(title: String, brush: Brush = gradientBottom) {
    Column (
        modifier = Modifier
        .background(brush = brush)
        .fillMaxWidth()
        .height(70.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) stretches the text across the row, so TextAlign.Center centres the title
            // over the whole bar width.
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .weight(1f),
                color = colorResource(id = R.color.white),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Barlow_Condensed_Bold,
                letterSpacing = (1.2).sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
        }
    }
}

/**
 * The top close_dialog image has no click handler here; only the Close label row calls onDismiss.
 */
@Composable
fun Header(title: String = "Football", onDismiss: (() -> Unit)? = null) {
    Column (
        modifier = Modifier
            .background(brush = HeaderGradient)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.close_dialog),
            contentDescription = "close",
            modifier = Modifier
                .padding(top = 8.dp)
        )
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .weight(1f),
                color = colorResource(id = R.color.white),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Barlow_Condensed_Semi_Bold,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp
            )
            // Tapping the label and icon row calls onDismiss when one was given; with the default
            // null the tap does nothing.
            Row(Modifier.click {
                        onDismiss?.invoke()
                    }, verticalAlignment = Alignment.CenterVertically) {
                Text("Close", color = Color.White, fontSize = 12.sp)
                Image(
                    painter = painterResource(id = R.drawable.close_icon),
                    contentDescription = stringResource(com.evrerio.us.core.R.string.wanna),
                    modifier = Modifier
                        .padding(start = 5.dp, end = 16.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}

@Composable
fun Body() {
    // The list reads its item count from leaguesLoadedCount and its items from leaguesLoaded by
    // index, so the count must not exceed the list's size or indexing will go out of bounds.
    val vm = getVM(PlaceParlayViewModel::class.java)
    LazyColumn (
        modifier = Modifier.background(White),
        contentPadding = PaddingValues(bottom = 45.dp)
    ) {
        // Each row gets the view model's current listFilterType, which LeagueItem writes back when
        // that row is tapped.
        items(vm.leaguesLoadedCount) { it ->
            LeagueItem(vm.leaguesLoaded[it], vm.listFilterType)
        }
    }
}

@Composable
fun LeagueItem(league: League = League(), listFilterType: String = "") {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // The colour is remembered per item and starts White; the check below switches it to
    // Purple1AB0 while this league's id matches the selected one.
    var itemBgColor by remember { mutableStateOf(White) }
    if (vm.leagueSelected.id == league.id) itemBgColor = Purple1AB0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(itemBgColor)
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .clickable {
                // The selection and filter type are first cleared to their empty defaults and only
                // then given the new values.
                vm.leagueSelected = League()
                vm.listFilterType = ""
                // sportSelected takes the clicked sport's slug, or an empty string when
                // clickedSport or its slug is null.
                vm.sportSelected = vm.clickedSport?.slug?: ""
                vm.leagueSelected = league
                vm.listFilterType = listFilterType
                // The counter rises on every tap, so tapping the same league twice still changes
                // its value.
                vm.scrollPillList++
                itemBgColor = Purple1AB0
                // Hiding the dialog and loading events happen inside vm.delay(200), after the row
                // has already been recoloured to the selected colour.
                vm.delay(200) {
                    vm.showLeagueDialog = false
                    vm.getEventsForLeagueSelected()
                }
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The league's image is loaded from league.image and drawn at 24dp with Fit scaling.
        Image(
            painter = asyncPainter(league.image),
            contentDescription = "image description",
            modifier = Modifier
                .size(24.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) lets the name take the space left between the two icons.
        Text(
            text = league.name,
            modifier = Modifier
                .weight(1f),
            style = TextStyle(
                color = Gray55,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Monserrat_semi_bold
            )
        )
        // The sport icon is drawn only when sportIcon is non-blank, so leagues without one show
        // just their image and name.
        if (league.sportIcon.isNotBlank())
            Image(
                painter = asyncPainter(league.sportIcon),
                contentDescription = "image description",
                modifier = Modifier
                    .padding(1.dp)
                    .size(18.dp),
                contentScale = ContentScale.FillBounds
            )
    }
}
