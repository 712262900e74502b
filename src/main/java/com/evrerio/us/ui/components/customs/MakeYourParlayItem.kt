/*
 * Draws a fixed-size, pill-shaped button face that shows a localized label and a forward-arrow
 * badge. It takes no parameters, holds no state and attaches no click handling, so any interaction
 * has to come from the caller's layout. An outer Row supplies the shadow, gradient fill and size.
 * A ConstraintLayout inside it places the label and the arrow badge against the edges of that
 * area.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White

@Composable
fun MakeYourParlay() {
            // Padding comes after size in the chain, so it shrinks the content area rather than
            // growing the button. The 195 by 52 dp box minus 8 dp on each side leaves 179 by 36 dp
            // for the ConstraintLayout. The shadow and background are earlier in the chain, so
            // they are drawn over the full 195 by 52 dp bounds.
            Row(
                modifier = Modifier
                    .shadow(
                        elevation = 16.dp,
                        ambientColor = Color(0x26000000),
                        spotColor = Color(0x26000000)
                    )
                    .background(
                        brush = HeaderGradient,
                        shape = RoundedCornerShape(30.dp)
                    )
                    .size(width = 195.dp, height = 52.dp)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fills the 179 by 36 dp content area so that the parent edges used by the
                // constraints below are the padded edges of the button.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (box, text) = createRefs()
                    Text(
                        text = stringResource(com.evrerio.us.core.R.string.make_your_parlay),
                        modifier = Modifier
                            .padding(end = 32.dp)
                            .constrainAs(text) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        style = TextStyle(
                            color = White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = Monserrat_medium,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The badge is pinned to the right edge and centered vertically by its top and
                    // bottom links. Its 20 dp corner radius is more than half of its 37 dp side,
                    // so the rounded shape is drawn as a circle.
                    Row(
                        modifier = Modifier
                            .size(37.dp)
                            .background(
                                color = Color(0x1AF1F1F1),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .padding(8.dp)
                            .constrainAs(box) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            },
                        horizontalArrangement = Arrangement.spacedBy(space = 0.dp, alignment = Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ContentScale.None draws the drawable at its intrinsic size without
                        // scaling it to the 24 dp box.
                        Image(
                            painter = painterResource(com.evrerio.us.R.drawable.arrow_forward_white),
                            contentDescription = "image description",
                            contentScale = ContentScale.None,
                            modifier = Modifier
                                .padding(1.dp)
                                .size(24.dp)
                        )
                    }
                }
            }
        }
