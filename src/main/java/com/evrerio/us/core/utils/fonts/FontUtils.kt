/*
 * Top-level Compose font families that the UI layer can reference directly. Most values wrap a
 * single font resource through getFontFamily. The montserrat and roboto values instead group
 * several resources under one family, and each resource is tagged with its weight and style. Every
 * value is built once, when this file's top-level properties are first initialised.
 */
package com.evrerio.us.core.utils.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.evrerio.us.core.R

// Druk
val Druk_Medium = getFontFamily(R.font.druk_medium)

// Barlow_Condensed
val Barlow_Condensed_Medium = getFontFamily(R.font.barlow_condensed_medium)
val Barlow_Condensed_Bold = getFontFamily(R.font.barlow_condensed_bold)
val Barlow_Condensed_Semi_Bold = getFontFamily(R.font.barlow_condensed_semi_bold)

// Monserrat
val Monserrat_light = getFontFamily(R.font.montserrat_light)
val Monserrat_regular = getFontFamily(R.font.montserrat_regular)
val Monserrat_medium = getFontFamily(R.font.montserrat_medium)
val Monserrat_bold = getFontFamily(R.font.montserrat_bold)
val Monserrat_semi_bold = getFontFamily(R.font.montserrat_semi_bold)

// sofia pro
val sofia_pro_bold = getFontFamily(R.font.sofia_pro_bold)
val sofia_pro_medium = getFontFamily(R.font.sofia_pro_medium)
val sofia_pro_regular = getFontFamily(R.font.sofia_pro_regular)
val sofia_pro_semi_bold = getFontFamily(R.font.sofia_pro_semi_bold)

val montserratSemi = getFontFamily(R.font.montserrat_semi_bold)
val montserratExtraBold = getFontFamily(R.font.montserrat_extra_bold)

/**
 * Compose resolves a TextStyle against this list by weight and style, so FontWeight.Bold selects
 * montserrat_bold, and FontWeight.Thin with FontStyle.Italic selects montserrat_thin_italic.
 */
val montserrat = FontFamily(
    Font(R.font.montserrat_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
    Font(R.font.montserrat_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
    Font(R.font.montserrat_light, weight = FontWeight.Light, style = FontStyle.Normal),
    Font(R.font.montserrat_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(R.font.montserrat_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(R.font.montserrat_semi_bold, weight = FontWeight.SemiBold, style = FontStyle.Normal)
)

/**
 * Same weight and style mapping as montserrat, but over the roboto resources.
 */
val roboto = FontFamily(
    Font(R.font.roboto_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
    Font(R.font.roboto_thin_italic, weight = FontWeight.Thin, style = FontStyle.Italic),
    Font(R.font.roboto_light, weight = FontWeight.Light, style = FontStyle.Normal),
    Font(R.font.roboto_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(R.font.roboto_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(R.font.roboto_black, weight = FontWeight.SemiBold, style = FontStyle.Normal)
)

/**
 * Font(id) defaults to FontWeight.Normal and FontStyle.Normal, so each of these families holds one
 * face. Any other requested weight or style falls back to that face and may be synthesised.
 */
fun getFontFamily(id: Int) = FontFamily(Font(id))
