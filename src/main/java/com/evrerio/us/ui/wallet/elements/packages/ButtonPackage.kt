/*
 * Draws a full-width buy button: a golden image stretched to fill the box, with a centred row on
 * top showing the price's whole part and a small underlined "99". Heights and font sizes all
 * switch to smaller values when the packages view model reports isSmall.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun ButtonPackage(each: String) {
    // Read only for its isSmall flag, which picks every size below.
    val vmPackage = getVM<PackagesViewModel>(PackagesViewModel::class.java)
    // Part of the price before the decimal point
    val p = if(each.isEmpty()) "" else each.split(".").first()
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
        // FillBounds stretches the image to the box width and a 37 or 47 dp height, ignoring its
        // aspect ratio.
        Image(painter = painterResource(id = R.drawable.golden_btn), contentDescription = "", modifier = Modifier.fillMaxWidth().height(if(vmPackage.isSmall) 37.dp else 47.dp), contentScale = ContentScale.FillBounds)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            Text(text = "Buy Now for $p", textAlign = TextAlign.Center, style = TextStyle(
                color = Black28,
                fontSize = if(vmPackage.isSmall) 14.sp else 16.sp,
                fontFamily = montserrat
            ))
            // Fixed text, not taken from each; the top padding and smaller size set it beside the
            // main label.
            Text(text = "99", modifier = Modifier.padding(start = 2.dp, top = 2.dp), style = TextStyle(color = Black28, fontSize = if(vmPackage.isSmall) 7.sp else 9.sp, fontWeight = FontWeight(600), fontFamily = montserrat, textDecoration = TextDecoration.Underline, textAlign = TextAlign.Center, lineHeight = 13.sp))
        }
    }
}
