/*
 * Draws one side-menu row: a 24 dp icon tinted white, a 16 dp gap, and a white 16 sp medium
 * Montserrat title, all vertically centered, with the whole row clickable.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.White

// One row of the side menu: icon and title
@Composable
fun DrawerItem(icon: Painter, text: String, onClick: () -> Unit) {
    // click comes before padding, so the 20 by 12 dp padding lies inside the tap area, and taps
    // near the row's edges still call onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .click { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title also serves as the icon's content description, so screen readers announce the
        // icon with the same text as the visible label.
        Image(
            painter = icon,
            contentDescription = text,
            colorFilter = ColorFilter.tint(White),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            color = White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = montserrat
        )
    }
}
