/*
 * Renders a static, scrollable rules screen built only from string resources. A Scaffold supplies
 * a top bar with the rules title and a close icon, and passes its inner padding to a LazyColumn
 * that holds a single item. That item is a Column of eleven heading/body pairs in fixed order.
 * Headings use OswaldFontFamily at 20sp, bodies use LatoFontFamily at 16sp, and a uniform 20dp gap
 * separates every text. The screen has no parameters and no state, so each recomposition draws the
 * same content, using the strings for the current locale.
 */
package com.evrerio.us.ui.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.legacy.R
import com.evrerio.us.core.utils.fonts.roboto as LatoFontFamily
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold as OswaldFontFamily

/**
 * Opts in to ExperimentalMaterial3Api, the annotation that marks the material3 top app bar APIs
 * called below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Rules() {

    // Scaffold lays out the top bar and passes the space it takes to the body lambda as
    // contentPadding. The LazyColumn applies that padding so the first heading is not drawn under
    // the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title sets its colour to White directly, which takes precedence over
                        // the Transparent titleContentColor in the bar colours below. weight(1f)
                        // lets it fill the row's leftover width, which pushes the close icon to
                        // the trailing edge. This string comes from com.evrerio.us.core.R, while
                        // every other string and the icon come from the imported legacy R.
                        Text(
                            text = stringResource(com.evrerio.us.core.R.string.txt_rules),
                            fontFamily = OswaldFontFamily,
                            fontSize = 18.sp,
                            color = Color.White,
                            modifier = Modifier
                                .padding(0.dp)
                                .weight(1f)
                        )
                        IconButton(onClick = {}) {
                            // The White tint stands out against the bar's container colour. The
                            // contentDescription text is what accessibility services announce for
                            // this button.
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = "close details",
                                tint = Color.White
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(169, 152, 36, 255),
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.Transparent,
                    actionIconContentColor = Color.White,
                ),
                modifier = Modifier
            )
        }
    ) { contentPadding ->

        LazyColumn(
            contentPadding = contentPadding,
            modifier = Modifier.background(Color.White)
        ) {
            // All sections live in one item, so the LazyColumn composes them as a single block and
            // mainly acts as the scrolling container. If sections were split into separate item
            // calls, their gaps would disappear, because spacedBy only applies inside this Column.
            item {
                // The 40dp padding insets the text on every side. spacedBy(20dp) puts the same gap
                // between every pair of adjacent Texts, so a heading sits as far from its own body
                // as from the previous section's body.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 40.dp)
                        .background(Color.White)
                ) {
                    // Section texts set no colour of their own, so they take the content colour
                    // supplied by the surrounding theme and Scaffold. Only the background is
                    // forced to White here.
                    Text(
                        text = stringResource(R.string.rules_overview),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    // Bodies keep Text's default wrapping with no line limit, so long resource
                    // strings show in full within the padded column width.
                    Text(
                        text = stringResource(R.string.rules_overview_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.rules_how),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.rules_how_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    // Headings and bodies follow a name and name_value resource pattern. Adding a
                    // section means adding both strings and a matching heading/body Text pair
                    // here, in the order it should appear.
                    Text(
                        text = stringResource(R.string.use_of_service_agreement),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.use_of_service_agreement_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.age_eligibility_requirements),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.age_eligibility_requirements_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.geolocation_requirements),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.geolocation_requirements_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.account_restrictions),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.account_restrictions_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.account_funds),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.account_funds_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.solvent_insolvent),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.solvent_insolvent_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    // The contact section's body is the suport_mail string rather than a _value
                    // string, and it is shown as plain text with no click handling.
                    Text(
                        text = stringResource(R.string.contact_info),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.suport_mail),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    Text(
                        text = stringResource(R.string.misc),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.misc_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )

                    // Disputes is the last section. The Column's 40dp bottom padding plus the
                    // Scaffold contentPadding leave space below its body at the end of the scroll.
                    Text(
                        text = stringResource(R.string.disputes),
                        fontFamily = OswaldFontFamily,
                        fontSize = 20.sp,
                        modifier = Modifier
                    )
                    Text(
                        text = stringResource(R.string.disputes_value),
                        fontFamily = LatoFontFamily,
                        fontSize = 16.sp,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
