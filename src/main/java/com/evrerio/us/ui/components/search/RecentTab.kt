/*
 * Draws the 40dp header strip over recent searches, with a "Recent" label on the left and a "Clear
 * all" action on the right. Tapping the action reaches the GlobalSearchViewModel returned by
 * getVM. It then clears the recent global search through the view model's prefs and calls
 * `initViewModel`.
 */
package com.evrerio.us.ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.preferences.clearRecentGlobalSearch
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.GlobalSearchViewModel

@Composable
fun RecentTab() {
    // The view model is obtained on each composition, and the "Clear all" click lambda uses this
    // instance.
    val vm = getVM<GlobalSearchViewModel>()

    Row(
        modifier = Modifier
            .background(WhiteF1)
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts have weight 1f, so each gets half the strip's width; the 16dp start padding
        // here mirrors the 16dp end padding on "Clear all".
        Text(
            text = "Recent",
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            color = Black28,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat
        )

        // This text has half the width, and its TextAlign.End puts the words at the strip's right
        // edge while the whole half stays tappable.
        Text(
            text = "Clear all",
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .click {
                    // `prefs` is nullable; when it is null the clear call is skipped.
                    vm.prefs?.clearRecentGlobalSearch()
                    // `initViewModel` runs after the clear attempt on every tap, including when
                    // `prefs` was null and nothing was cleared.
                    vm.initViewModel()
                },
            color = Color(0xFF1B90FF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            textAlign = TextAlign.End
        )
    }
}
