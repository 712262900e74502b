/*
 * Draws the wallet header inside a ConstraintLayout scope: a white back arrow pinned near the
 * start and a single-line white "Wallet" title centred across the width. Each run touches the
 * content tracker, marks the composition source, rebuilds the scope's references, then schedules
 * WalletConstraintSetUpdate to snapshot the resulting constraints into the shared start and end
 * states or the channel. Tapping the arrow goes through BackArrowClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.wallet

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.clickableOnce
import kotlinx.coroutines.channels.Channel

class WalletHeaderContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val context: Context
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Reassigning the tracker makes the measure policy recompose together with the content
    contentTracker.value = Unit
    // Only an unset source is marked as coming from content; a source already set stays as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Clears the scope's state from the previous pass before the references are created anew.
    scope.reset()
    val createRef = scope.createRefs()
    // The first two references go to the arrow and the title, in that order.
    val (backButton, title) = createRef
    with(scope) {
      Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "",
        modifier = Modifier
          .constrainAs(backButton, ArrowBackConstraints)
          .clickableOnce(remember(context) { BackArrowClick(context) }),
        tint = Color.White
      )
      Text(
        text = "Wallet",
        modifier = Modifier.constrainAs(title, TitleConstraints),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
          color = Color.White,
          fontSize = 16.sp,
          fontWeight = FontWeight.W600,
          fontFamily = montserrat
        )
      )
    }
    // SideEffect runs after each successful composition, so the snapshot sees the constraints just
    // declared; remember keyed on scope and channel keeps one callback instance.
    SideEffect(
      remember(scope, channel) { WalletConstraintSetUpdate(scope,start,end,channel) }
    )
  }
}
