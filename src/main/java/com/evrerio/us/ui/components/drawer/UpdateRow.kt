/*
 * Draws the orange, pill-shaped update prompt for the drawer. Tapping it calls
 * requireUnknownSourcesPermission on the UpdateViewModel's context, but only when that context is
 * non-null. While the view model's isDownloading flag is true, the row adds a spinner and changes
 * its label. Otherwise it shows just the icon and the update text.
 */
package com.evrerio.us.ui.components.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.components.chat.compose_chat.UpdateViewModel
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28

@Composable
fun UpdateItem() {
    val vm = getVM<UpdateViewModel>()
    // Each chain built from this empty Modifier makes a new modifier, so reusing it for the row
    // and both spacers shares no settings.
    val modifier = Modifier

    // The 16dp spacers on both sides keep the pill inset from the drawer edges.
    Row(modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top) {
        Spacer(modifier.width(16.dp))
        // weight(1f, false) caps the pill at the width left between the spacers, but fill = false
        // lets it shrink to fit its content.
        Row(
            modifier
                .background(Color(0xFFFCA512), RoundedCornerShape(25.dp))
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .weight(1f, false)
                .click { vm.context?.requireUnknownSourcesPermission() },
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // While downloading, a 24dp spinner and a 6dp gap come before the icon, so the icon
            // stays visible.
            if (vm.isDownloading) {
                CircularProgressIndicator(Modifier.width(24.dp).height(24.dp))
                Spacer(Modifier.width(6.dp))
            }
            Image(
                painterResource(R.drawable.update_button_icon),
                stringResource(com.evrerio.us.core.R.string.app_name),
                Modifier.width(24.dp).height(24.dp)
            )
            // LineBreak.Heading suits short labels like this one if they wrap onto a second line.
            Text(
                if (vm.isDownloading) "Downloading..."
                else "Update to latest version!",
                Modifier.padding(start = 8.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    lineBreak = LineBreak.Heading,
                    color = Black28,
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600)
                )
            )
        }
        Spacer(modifier.width(16.dp))
    }
}
