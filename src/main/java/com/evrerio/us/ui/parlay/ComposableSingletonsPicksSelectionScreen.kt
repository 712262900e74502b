/*
 * Holds six fixed composable lambdas for the picks selection screen as values of one object, so
 * each is built once and the same instance is shared by every caller. Two wrap other composables:
 * PickSelectionContent, and ParlayRequirementCollapsibleBubble as a lazy list item. The other four
 * render localized strings: two row-scoped save and discard labels, and two plain texts about
 * unsaved picks.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.Monserrat_regular
import com.evrerio.us.ui.components.customs.ParlayRequirementCollapsibleBubble
import com.evrerio.us.ui.resources.PurpleB0

internal object ComposableSingletonsPicksSelectionScreenKt {

	internal val lambda_1: @Composable () -> Unit = {
		PickSelectionContent()
	}

	/**
	 * The LazyItemScope receiver means this can only run as the content of a lazy list item.
	 */
	internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
		ParlayRequirementCollapsibleBubble()
	}

	/**
	 * The RowScope receiver lets this fill a row-based content slot. Its style matches lambda_4 in
	 * every value except color.
	 */
	internal val lambda_3: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(com.evrerio.us.core.R.string.save),
			modifier = Modifier,
			style = TextStyle(
				color = PurpleB0,
				fontSize = 14.sp,
				fontWeight = FontWeight(500),
				fontFamily = Monserrat_regular,
				letterSpacing = 0.1.sp,
				textAlign = TextAlign.Center,
				lineHeight = 20.sp,
			),
		)
	}

	internal val lambda_4: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(com.evrerio.us.core.R.string.discard),
			modifier = Modifier,
			style = TextStyle(
				color = Color(0xFFEA3A2E),
				fontSize = 14.sp,
				fontWeight = FontWeight(500),
				fontFamily = Monserrat_regular,
				letterSpacing = 0.1.sp,
				textAlign = TextAlign.Center,
				lineHeight = 20.sp,
			),
		)
	}

	/**
	 * Letter spacing and alignment are not set here, so TextStyle defaults apply.
	 */
	internal val lambda_5: @Composable () -> Unit = {
		Text(
			text = stringResource(com.evrerio.us.core.R.string.unsaved_picks),
			style = TextStyle(
				color = Color(0xFF1C1B1F),
				fontSize = 24.sp,
				fontWeight = FontWeight(400),
				fontFamily = Monserrat_regular,
				lineHeight = 32.sp,
			),
		)
	}

	internal val lambda_6: @Composable () -> Unit = {
		Text(
			text = stringResource(com.evrerio.us.core.R.string.tap_save_or_discard),
			style = TextStyle(
				color = Color(0xFF49454F),
				fontSize = 14.sp,
				fontWeight = FontWeight(400),
				fontFamily = Monserrat_regular,
				letterSpacing = 0.25.sp,
				lineHeight = 20.sp,
			),
		)
	}
}
