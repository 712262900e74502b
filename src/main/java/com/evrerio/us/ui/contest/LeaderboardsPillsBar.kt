/*
 * Draws a leaderboard filter strip in a 40 dp tall row: a purple "All" pill on the left, then a
 * thin vertical divider, then a grey "My Entries" pill. No click handlers are passed in, so the
 * bar always shows the same state.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.components.pills.GreyPillBlackText
import com.evrerio.us.ui.components.pills.Pill
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White

@Composable
fun LeaderboardsPillsBar() {
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The purple background with white text marks "All" as the highlighted choice next to the
        // grey pill.
        Pill(text = "All", backgroundColor = PurpleB0, textColor = White)
        // Equal 10 dp gaps on both sides keep the divider centred between the two pills.
        Spacer(modifier = Modifier.width(10.dp))
        // The row is 40 dp with 5 dp padding, leaving 30 dp for the divider's full height. The
        // divider's own 5 dp top and bottom padding keeps its line off the row edges.
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .padding(top = 5.dp, bottom = 5.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        GreyPillBlackText(text = "My Entries")

    }
}
