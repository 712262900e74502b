/*
 * Draws one centered, full-width row showing a fixed struck-through price, then the package's
 * per-item price, then an uppercase EACH label. The selected flag switches the text colors, and
 * the view model's isSmall flag switches every font size to a smaller set.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.PackagesViewModel

/**
 * The each value is inserted as given, with no parsing or formatting. An empty string renders just
 * "$", and a value that already holds a dollar sign renders it twice.
 */
@Composable
fun CostEach(each: String, selected: Boolean) {
    // Only isSmall is read here. It gives sizes of 10, 14 and 8 sp in place of 12, 16.05 and 10
    // sp.
    val vm = getVM(PackagesViewModel::class.java)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Struck-through regular price shown before the package price
        Text(
            text = "$2.00",
            style = TextStyle(
                color = if (selected) Gray55 else GrayBC,
                fontSize = if (vm.isSmall) 10.sp else 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.LineThrough,
            )
        )

        Spacer(modifier = Modifier.width(4.dp))

        // In "$$each" the first dollar sign is literal and the second starts the template, so each
        // = "1.50" renders as $1.50.
        Text(
            text = "$$each",
            style = TextStyle(
                color = if (selected) White else Black28,
                fontSize = if (vm.isSmall) 14.sp else 16.05.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Calling uppercase renders EACH while the literal keeps its mixed case.
        Text(
            text = "Each".uppercase(),
            style = TextStyle(
                color = if (selected) White else Black28,
                fontSize = if (vm.isSmall) 8.sp else 10.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )
    }
}
