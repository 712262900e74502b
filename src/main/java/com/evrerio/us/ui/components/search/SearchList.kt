/*
 * Builds a list of every ISO country as its display name followed by a flag, filters it by the
 * text in a shared TextFieldValue state, and shows each match as a SearchItem in a lazy column.
 * The filter reads state.value.text inside the LazyColumn content, so editing that state
 * recomposes the list with the new matches.
 */
package com.evrerio.us.ui.components.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import java.util.Locale

@Composable
fun CountryList(navController: NavController, state: MutableState<TextFieldValue>) {
    val countryList = getListOfCountries()
    var filteredCountries: ArrayList<String>
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        val searchedText = state.value.text
        // Keep only the countries containing the typed text, ignoring case
        filteredCountries = if (searchedText.isEmpty()) {
            countryList
        } else {
            val resultList = ArrayList<String>()
            for (country in countryList) {
                // Both sides are lowercased with the default locale, so "uni" matches "United
                // States 🇺🇸".
                if (country.lowercase(Locale.getDefault()).contains(searchedText.lowercase(Locale.getDefault()))) {
                    resultList.add(country)
                }
            }
            resultList
        }
        items(filteredCountries.size) { index ->
            SearchItem(
                countryText = filteredCountries[index],
                onItemClick = { selectedCountry ->
                    /*TODO selectedCountry is the country that was chosen*/
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CountryListPreview() = CountryList(navController = rememberNavController(), state = remember { mutableStateOf(TextFieldValue("")) })

fun getListOfCountries(): ArrayList<String> {
    val listCountries = Locale.getISOCountries()
    val countryList = ArrayList<String>()
    listCountries.forEach {
        // A Locale with an empty language and only this region gives, through displayCountry, the
        // country name in the default locale.
        val obj = Locale("", it)
        val countryName = obj.displayCountry
        // Each code letter is shifted from 'A' into the regional indicator block, e.g. 'U' gives
        // 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA; the pair renders as a flag.
        val firstLetter = Character.codePointAt(it, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(it, 1) - 0x41 + 0x1F1E6
        countryList.add(
            countryName + " " + String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        )
    }
    return countryList
}
