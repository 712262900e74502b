/*
 * Provides four fixed composable lambdas of styled sign-up text: two labels that take a RowScope
 * receiver, and two without a receiver that serve as a confirmation title and body. Each lambda
 * looks up its string resource when it is composed, so the text follows the current locale. Each
 * also sets a montserrat TextStyle directly instead of taking one from the theme. Because they are
 * vals of nested objects, each lambda is created once, and every caller gets the same instance.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat

/**
 * Internal, so these shared lambdas can be reached only from within this module.
 */
internal object ComposableSingletons {

    /**
     * In both RowScope labels, fillMaxWidth together with TextAlign.Center centers the text across
     * the whole row width, whatever arrangement the enclosing row uses. The two labels differ only
     * in their string and color.
     */
    object SignUpKt {
        // "Edit information" button label
        val lambda1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.edit_information),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFFEA3A2E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = montserrat,
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }

        // "Confirm" button label
        val lambda2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.confirm),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFF5723B0),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = montserrat,
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }

        // Confirmation dialog title
        val lambda3: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.confirmation),
                style = TextStyle(
                    color = Color(0xFF1C1B1F),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    lineHeight = 32.sp
                )
            )
        }

        // Confirmation dialog body text
        val lambda4: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.confirm_information_provided),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = montserrat,
                    lineHeight = 20.sp
                )
            )
        }
    }
}
