/*
 * Composes the non-animated constraint layout header: it signals contentTracker, rebuilds the
 * scope's two references, and places a close row and a title text against them. The scope's
 * helpers hash is saved before the reset and compared after the children have declared their
 * constraints. onHelpersChanged is scheduled only when the hash differs, and it runs after the
 * composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.UserProfileViewModel

class UserImageHeaderContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope ,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: UserProfileViewModel
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The hash is read before the reset, because the reset and the constraint declarations
        // below can change it.
        val helpersHashCode = scope.helpersHashCode
        // Reset first so that each composition rebuilds its references from scratch instead of
        // adding to those of the last pass.
        scope.reset()
        val (close, receiveAll) = scope.createRefs()
        Row(
            modifier = with(scope) {
                Modifier.constrainAs(close, UserImageCloseConstraints)
            }
                .click(remember(viewModel) {
                   HideUserImageClick(viewModel)
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
        Image(
            painter = painterResource(R.drawable.close_icon),
            contentDescription = stringResource(com.evrerio.us.core.R.string.receive_all)
        )
        Text("Close", color = Color.White, fontSize = 12.sp)
        }
        Text(
            text = "",
            modifier = with(scope) {
                Modifier.constrainAs(receiveAll, UserImageTitleConstraints)
            },
            color = colorResource(id = R.color.white),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat,
            textAlign = TextAlign.Center
        )
        // SideEffect is called only inside this condition. The callback therefore runs only for
        // compositions in which the hash changed, and only after they are applied. An unchanged
        // hash schedules nothing.
        if (scope.helpersHashCode != helpersHashCode) SideEffect(onHelpersChanged)
    }

}
