/*
 * Draws a full-width white card with rounded top corners and a 10 dp shadow, and fills it by
 * passing the parlay view model, the button flag and the click callback to
 * ConfirmPicksBottomCardContent.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun ConfirmPicksBottomItem(showConfirmBtn: Boolean = false, onClick: () -> Unit = {}) {

    // The view model is fetched here rather than passed in, so callers supply only the flag and
    // the callback.
    val vm = getVM(PlaceParlayViewModel::class.java)

    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 25.0f, topEnd = 25.0f,
                bottomEnd = 0.0f, bottomStart = 0.0f
            ),
            colors = CardDefaults.cardColors(
                containerColor = White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            ),
        ) {
            // The call returns a function, which is then applied to the Card's ColumnScope
            // receiver.
            ConfirmPicksBottomCardContent(vm, showConfirmBtn, onClick)(this)
        }
    }
}
