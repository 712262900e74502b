/*
 * Renders one search result as a full-width row of white text on a Gray55 background that can be
 * tapped, and previews it with a sample country. When tapped, the row passes its own text to
 * onItemClick, so the caller learns which entry was picked without keeping an index.
 */
package com.evrerio.us.ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.ui.resources.Gray55

/**
 * The clickable modifier comes before padding, so taps register across the whole 57 dp tall area;
 * 16 dp of vertical padding leaves 25 dp for the 18 sp text.
 */
@Composable
fun SearchItem(countryText: String, onItemClick: (String) -> Unit) =
        Row(
            modifier =
                    Modifier.clickable { onItemClick(countryText) }
                            .background(Gray55)
                            .height(57.dp)
                            .fillMaxWidth()
                            .padding(PaddingValues(horizontal = 8.dp, vertical = 16.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top // Align however you like (top, bottom, center, etc.)
            ) { Text(text = countryText, color = Color.White, fontSize = 18.sp) }

@Preview(showBackground = true)
@Composable
fun CountryListItemPreview() {
    SearchItem("United States 🇺🇸") {}
}
