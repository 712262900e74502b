/*
 * Draws a three-option gender radio group inside the ComposeView at signUpAddress.composeGender in
 * the sign-up layout binding. initGender is the entry point and must run after the binding is
 * inflated; it installs the Gender composable as that view's content. Gender keeps no local
 * selection and instead reads and writes selectedValue on SignUpViewModel. Each tap hides the
 * keyboard, stores the tapped label, then calls enableBtnAddress with the binding and context. The
 * stored value is the localized label text, so it matches an option only while the same locale's
 * strings are in use.
 */
package com.evrerio.us.ui.legacy.onboarding.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.sign.SignUpViewModel

/**
 * Custom's signup address gender compose
 */
class GenderSignUp {

    companion object{
        /**
         * Call this once per inflated binding; calling it again replaces the content of the same
         * ComposeView.
         */
        fun initGender(binding: ActivitySignUpBinding) {
            binding.signUpAddress.composeGender.apply {
                // The composition is disposed only when the view tree's lifecycle is destroyed,
                // not when the view detaches, so it survives the view being detached and
                // reattached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // The binding is passed through so the click handlers can hand it to
                    // enableBtnAddress.
                    Gender(binding)
                }
            }
        }
    }
}

@Composable
fun Gender(binding: ActivitySignUpBinding) {

    val refViewModel = getVM(SignUpViewModel::class.java)
    // Captured here because the onClick lambdas run outside composition, where LocalContext cannot
    // be read.
    val context = LocalContext.current

    // Lists of genders to select
    val radioOptions = listOf(
        stringResource(R.string.male),
        stringResource(R.string.female),
        stringResource(R.string.other)
    )

    // Stacks, from top to bottom: the label, the options row, a 6dp gap and a 1dp divider.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Gender label
        Text(
            text = "Gender",
            modifier = Modifier
                .padding(end = 4.dp),
            style = TextStyle(
                color = GrayBC,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        )

        // Gender options
        Row(
            modifier = Modifier
                .selectableGroup()
                .fillMaxWidth()
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Each option gets weight(1f), so the three options split the row width into equal
            // thirds. The remember call sits inside the loop, so it is tied to each option's
            // position; because the order is fixed, every option keeps its own interaction source.
            // Setting indication to null removes the press effect. The row and the RadioButton run
            // the same three click steps, so tapping the circle or the label behaves the same. If
            // two labels were equal strings, both would show as selected.
            radioOptions.forEach { text ->

                // Get if selected
                val isSelected = refViewModel.selectedValue == text

                // Interaction settings
                val interactionSource = remember { MutableInteractionSource() }

                // Row that contains the text
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .selectable(
                            selected = isSelected,
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.RadioButton,
                            onClick = {
                                refViewModel.hideKeyboard()
                                refViewModel.selectedValue = text
                                enableBtnAddress(binding, context)
                            }
                        )
                        .padding(horizontal = 4.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Radio button
                    RadioButton(
                        selected = refViewModel.selectedValue == text,
                        modifier = Modifier.size(16.dp),
                        onClick = {
                            refViewModel.hideKeyboard()
                            refViewModel.selectedValue = text
                            enableBtnAddress(binding, context)
                        }, colors = RadioButtonDefaults.colors(
                            selectedColor = PurpleB0,
                            unselectedColor = GrayBC,
                            disabledSelectedColor = GrayBC
                        )
                    )

                    // Puts 8dp between the 16dp radio circle and its label.
                    Spacer(modifier = Modifier.width(8.dp))

                    // Text
                    Text(
                        text = text,
                        color = GrayBC,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = montserrat
                    )
                }
            }
        }

        // Margin above
        Spacer(modifier = Modifier.height(6.dp))

        // Divider
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(GrayBC)
        )
    }
}
