/*
 * Draws an empty, full-width bottom card, 84 dp tall, with only its top corners rounded, a WhiteF1
 * background and a 10 dp shadow.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.resources.WhiteF1

@Composable
fun MakeYourPicksBottomNoneSelected() {

    // The Float overload of RoundedCornerShape takes sizes in pixels, so the top corners round by
    // 25 px and the bottom corners stay square. The content block is left empty.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp),
        shape = RoundedCornerShape(25f, 25f, 0f, 0f),
        colors = CardDefaults.cardColors(containerColor = WhiteF1),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {


    }
}
