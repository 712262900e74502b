/*
 * Draws the personal-info save bar, a full-width bordered white strip holding a rounded pill, and
 * colors the pill from the view model's saveButtonDisabled flag. A tap anywhere on the strip hides
 * the keyboard through the view model's context, then calls checkPhoneInUse.
 */
package com.evrerio.us.ui.personal_info

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.PersonalInfoViewModel

@Composable
fun PersonalInfoSaveButton() {

	val vm = getVM(PersonalInfoViewModel::class.java)

	// The enabled colors are the defaults, and the check below overwrites them.
	var backgroundColor = PurpleB0

	var textColor = White

	// Only the colors change here; the click handler stays attached either way.
	if (vm.saveButtonDisabled) {
		backgroundColor = WhiteF1
		textColor = GrayBC
	}

	// The border is drawn first and padding(1.dp) insets the white fill inside it. The 77dp height
	// fits 16dp top padding, the 45dp pill and 16dp bottom padding.
	Column(
		modifier = Modifier
			.border(width = 1.dp, color = GrayE4)
			.padding(1.dp)
			.fillMaxWidth()
			.height(77.dp)
			.background(White)
			.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
			.click(remember(vm) {
				{
					// The safe call skips hiding the keyboard when context is null, and
					// checkPhoneInUse still runs.
					vm.context?.hideKeyboard()
					vm.checkPhoneInUse()
				}
			}),
		verticalArrangement = Arrangement.spacedBy(space = 10.dp, alignment = Alignment.Top),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The 14dp vertical padding in the 45dp pill leaves 17dp for the text. The 81dp corner
		// radius is more than half the height, so the ends are fully round.
		Row(
			modifier = Modifier
				.width(width = 343.dp)
				.height(height = 45.dp)
				.background(
					color = backgroundColor,
					shape = RoundedCornerShape(size = 81.dp)
				)
				.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
			horizontalArrangement = Arrangement.spacedBy(
				space = 4.dp,
				alignment = Alignment.CenterHorizontally
			),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				text = "Save changes",
				style = TextStyle(
					color = textColor,
					fontSize = 14.sp,
					fontWeight = FontWeight.W600,
					fontFamily = montserrat,
					textAlign = TextAlign.Center
				)
			)
		}
	}
}
