/*
 * Builds the football league-filter sheet from the view model's sportCategoryData as a scrollable
 * list. It shows a top "all" row, then collapsible category sections, and each section holds its
 * own "all" row and one LeagueItem per filter. Every composable gets the shared
 * PlaceParlayViewModel through getVM. AllItem reads the selection state from it and, when tapped,
 * writes new selection fields and starts a data load. Each category's expanded flag is local
 * remembered state that starts as expanded.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.League
import com.evrerio.us.models.event_filters.AllFilter
import com.evrerio.us.models.event_filters.Category
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import com.evrerio.us.viewModels.place_parlay.getAllFootball
import com.evrerio.us.viewModels.place_parlay.getColumnSize
import com.evrerio.us.viewModels.place_parlay.getLeagueCategory

@Composable
fun BodyFootball(){
    val vm: PlaceParlayViewModel = getVM()
    // The height is fixed at vm.getColumnSize() dp, so any rows past that height scroll inside
    // this column.
    Column(
        modifier = Modifier
            .height(vm.getColumnSize().dp)
            .background(White)
            .verticalScroll(rememberScrollState())
    ) {
        // When sportCategoryData is null nothing is drawn; all_filter and categories are optional,
        // and each is skipped on its own when null.
        vm.sportCategoryData?.let {
            it.all_filter?.let { all->
                AllItem(all)
            }
            it.categories?.let { cat->
                Categories(cat)
            }
        }

    }
}

@Composable
fun Categories(categories:List<Category>){
    Column() {
        // Categories appear in list order; an empty list gives an empty column.
        for(i in categories){
            CategoryFilterItem(i)

        }
    }
}
@Composable
fun AllItem(item:AllFilter){
    val vm: PlaceParlayViewModel = getVM()
    // The row is highlighted only while vm.listFilterType equals item.id; for example, an item
    // with id "football" whose name lacks "college" becomes highlighted after its own click.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(if (vm.listFilterType == item.id) Purple1AB0 else White)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .click {
                vm.leagueSelected = League()
                vm.showLeagueDialog = false
                vm.sportSelected = "FOOTBALL".lowercase()
                vm.leagueSelected.name = item.name ?: ""
                // The contains check is case sensitive, so a name of "College Football" gives
                // "football", and a null name also gives "football".
                vm.listFilterType = if(item.name?.contains("college") == true) "college" else "football"
                // Increasing the counter gives it a new value on every click, even when the same
                // item is tapped again.
                vm.scrollPillList = vm.scrollPillList + 1
                // Only the ids "conference" and "college" load through getLeagueCategory; every
                // other id, for example "football", loads through getAllFootball.
                if (item.id != "conference" && item.id != "college")
                    vm.getAllFootball(item.id)
                else
                    vm.getLeagueCategory(item.id)
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Image(
            painter = painterResource(id = R.drawable.football_gray),
            contentDescription = "image description",
            modifier = Modifier
                .padding(0.dp)
                .width(24.dp)
                .height(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(PurpleB0)
        )
        Text(
            item.name ?: "",
            style = TextStyle(
                color = Gray55,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat
            )
        )
    }
}

@Composable
fun CategoryFilterItem(category: Category){
    val vm: PlaceParlayViewModel = getVM()
    // Each category keeps its own expand flag, starting at true; it is not stored in the view
    // model and resets when the item leaves composition.
    var expand by remember { mutableStateOf(true) }
    Column() {
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(Purple1AB0)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(White)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .click { expand = !expand },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Text(
                text =  category.name ?: " ",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Black28,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = montserrat
                )
            )
            Row(
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
                    .background(WhiteF1, shape = RoundedCornerShape(100.dp))
                    .click { expand = !expand },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically

            ) {
                Image(
                    painter = painterResource(id = R.drawable.chevron_gray),
                    contentDescription = "image description",
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp)
                        .rotate(if (expand) 270f else 90f),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color = Color.Black)
                )
            }
        }
        Column(){
            // When expand changes, the section's contents animate in or out instead of switching
            // at once.
            AnimatedVisibility(visible = expand) {
                Column() {
                    category.all_filter?.let { AllItem(it) }
                    category.filters?.let {
                        for (league in it){
                            // A null list_filter_type falls back to "league", and every LeagueItem
                            // in this category gets the same value.
                            LeagueItem(league, category.list_filter_type ?: "league")
                        }
                    }
                }

            }
        }
    }
}
