/*
 * Draws a "sort by" header with three filter chips over the chat comments, each tied to a string
 * key in ChatViewModel.filterSelected. On every recomposition, each chip compares that key with
 * its own literal to choose its text color and modifier. Tapping an unselected chip stores its
 * key, calls getComments(true), and passes a callback that launches the matching scroll block in a
 * scope owned by this composable. A divider closes the header.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleB0

import kotlinx.coroutines.launch

@Composable
fun ChatFilter(){

    // Fetched through getVM on each composition. The chips read filterSelected from it, and the
    // click handlers write to it.
    val vm = getVM(ChatViewModel::class.java)
    // Remembered across recompositions and cancelled when ChatFilter leaves the composition, which
    // also cancels any scroll block still running in it.
    val scope = rememberCoroutineScope()

    // Chip look for the currently active filter
    val selectedStyle = Modifier
        .background(Purple1AB0, RoundedCornerShape(20.dp))
        .fillMaxWidth()
        .border(1.dp, PurpleB0, RoundedCornerShape(20.dp))
        .padding(12.dp, 8.dp, 12.dp, 8.dp)

    // Chip look for the inactive filters
    val unselectedStyle = Modifier
        .background(GrayE4, RoundedCornerShape(20.dp))
        .fillMaxWidth()
        .padding(12.dp, 8.dp, 12.dp, 8.dp)

    Column(modifier = Modifier
        .fillMaxWidth()
        .height(47.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .background(GrayHomeBackground)
            .height(49.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            
            Spacer(modifier = Modifier.width(8.dp))
            
            Text(text = stringResource(R.string.sort_by).uppercase(), style = TextStyle(
                color = Gray88, fontSize = 10.sp, fontWeight = FontWeight(600),
                fontFamily = montserrat))
            
            Spacer(modifier = Modifier.width(6.dp))

            // Each of the three chip boxes has weight 1f, so they share the width left after the
            // label and spacers equally.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                // The click modifier belongs only to unselectedStyle because it sits in the else
                // branch, so the active chip has no handler and tapping it does nothing. For
                // example, with filterSelected set to "Popular", this chip gets Gray88 text and a
                // click handler, while the Popular chip gets PurpleB0 text and selectedStyle
                // alone.
                Text(text = stringResource(R.string.recent), style = TextStyle(
                    color = if(vm.filterSelected == "Recent") PurpleB0 else Gray88, fontSize = 12.sp, fontWeight = FontWeight(600),
                    fontFamily = montserrat, textAlign = TextAlign.Center, lineHeight = 14.sp
                ), maxLines = 1, modifier = if(vm.filterSelected == "Recent") selectedStyle else unselectedStyle.click {
                    // Assigned before getComments runs, so any read of filterSelected during that
                    // call already sees the new key.
                    vm.filterSelected = "Recent"
                    vm.getComments(true){
                        // Launched in the remembered scope whenever getComments invokes the
                        // callback.
                        scope.launch(block = RecentFilterScrollToBottom(vm))
                    }
                })
            }

            Spacer(modifier = Modifier.width(6.dp))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                // Uses the for_you label but the key "Relevant". This comparison and the
                // assignment below must use the same literal, or the chip never shows as selected.
                Text(text = stringResource(R.string.for_you), style = TextStyle(
                    color = if(vm.filterSelected == "Relevant") PurpleB0 else Gray88, fontSize = 12.sp, fontWeight = FontWeight(600),
                    fontFamily = montserrat, textAlign = TextAlign.Center, lineHeight = 14.sp
                ), maxLines = 1, modifier = if(vm.filterSelected == "Relevant") selectedStyle else unselectedStyle.click {
                    vm.filterSelected = "Relevant"
                    vm.getComments(true){
                        // Same pattern as the Recent chip, with RelevantFilterScrollToBottom as
                        // the launched block.
                        scope.launch(block = RelevantFilterScrollToBottom(vm))
                    }
                })
            }

            Spacer(modifier = Modifier.width(6.dp))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                Text(text = stringResource(R.string.popular), style = TextStyle(
                    color = if(vm.filterSelected == "Popular") PurpleB0 else Gray88, fontSize = 12.sp, fontWeight = FontWeight(600),
                    fontFamily = montserrat, textAlign = TextAlign.Center, lineHeight = 14.sp
                ), maxLines = 1, modifier = if(vm.filterSelected == "Popular") selectedStyle else unselectedStyle.click {
                    // Must match the "Popular" literal in the checks above exactly, or no chip is
                    // drawn as selected.
                    vm.filterSelected = "Popular"
                    vm.getComments(true){
                        scope.launch(block = PopularFilterScrollToBottom(vm))
                    }
                })
            }

            Spacer(modifier = Modifier.width(6.dp))

        }
        // Sits below the chip row in the Column as a full-width 1dp GrayE4 line.
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth(), thickness = 1.dp, color = GrayE4)
    }

}
