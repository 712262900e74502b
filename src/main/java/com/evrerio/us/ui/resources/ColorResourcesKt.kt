/*
 * Shared Compose colour and brush constants for the UI layer. Each Color is built from a
 * 0xAARRGGBB literal, so the first two hex digits after 0x are alpha. The Brush values combine
 * these colours into fixed gradients that composables read directly, with no state or call order
 * involved.
 */
package com.evrerio.us.ui.resources

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val Red2E = Color(0XFFEA3A2E)
val Red1A2E = Color(0X1AEA3A2E)
val Yellow45 = Color(0XFFF5CC45)
val Yellow41 = Color(0XFFE5BF41)
val Yellow12 = Color(0XFFFCA512)
val Yellow33_45 = Color(0X33F5CC45)
val Yellow = Color(0XFFFFFF00)
val PurpleB0 = Color(0XFF5723B0)
val PurpleCC = Color(0XFF6C0FCC)
val PurpleF6 = Color(0XFF9816F6)
val EndGradientColor = Color(0XFF6E17B4)
val Purple1AF6 = Color(0X1A9816F6)
val Purple1AB0 = Color(0X1A5723B0)
val PurpleA4 = Color(0XFF6750A4)
val PurpleEC = Color(0XFFDCD2EC)
val PurpleE0 = Color(0XFFC1AFE0)
val Purple0D_B0 = Color(0X0D5723B0)
val PurpleEE = Color(0XFF6200EE)
val TextLavender_d = Color(0XFF734F96)
val PinkF3 = Color(0XFFEDEBF3)
val PinkEF = Color(0XFFE6E1EF)
val Black28 = Color(0XFF2B2A28)
val Black20 = Color(0XFF1D1B20)
val Black4F = Color(0XFF49454F)
val InitialGradientColor = Color(0XFF111827)
val Black26_00 = Color(0X03000000)
val Black54 = Color(0X8A000000)
val Black14 = Color(0X24000000)
val BlackWar = Color(0XFF23211E)
val SupportChatItem = Color(0x1A5723B0)
val White = Color(0XFFFFFFFF)
val WhiteF1 = Color(0XFFF1F1F1)
val WhiteFB = Color(0XFFFBFBFB)
val WhiteF3 = Color(0XFFEBE5F3)
val WhiteEA = Color(0XFFD6C9EA)
val WhiteF6 = Color(0XFFF6F6F6)
val GreenEA = Color(0xFFE7F9EA)
val Green5B = Color(0xFF55BC5B)
val Green22 = Color(0xFF5DC122)
/**
 * Has the same literal as Green5B but is a separate constant, so editing one leaves the other
 * unchanged.
 */
val WannaGreen = Color(0xFF55BC5B)
val Green1A_5B = Color(0x1A55BC5B)
val GrayBC = Color(0xFFBCBCBC)
val GrayB4 = Color(0XFFB4B4B4)
val Gray55 = Color(0XFF555555)
val Gray88 = Color(0XFF888888)
val GrayGradientCheckout = Color(0xFFE0E0E0)
val Gray1A88 = Color(0X1A888888)
val Gray1A28 = Color(0X1A2B2A28)
val GrayE4 = Color(0XFFE4E4E4)
val GrayF4 = Color(0xFFECEBF4)
val Gray8C2A = Color(0x8C2A2A2A)
val Gray2A = Color(0XFF2A2A2A)
val Gray4F = Color(0XFF49454F)
val GrayF0 = Color(0XFFE4DBF0)
val GrayF3 = Color(0XFFEBE5F3)
val GrayE0 = Color(0XFFC1AFE0)
val GrayEC = Color(0xFFFBEBEC)
val Gray0D_B0 = Color(0X0D5723B0)
val GrayED = Color(0XFFDDD3ED)
val GrayHomeBackground = Color(0XFFF6F6F6)
val DividerBackground = Color(0X60BCBCBC)
val Gray1A = Color(0X2B2A281A)
val Gold1E = Color(0x6698761E)
val Gold26 = Color(0xFF987F26)
/**
 * Uses the same literal as Gold45, and changing either one does not update the other.
 */
val Gold45 = Color(0x33F5CC45)
val Gold33_45 = Color(0x33F5CC45)

/**
 * With no startY or endY, the fade spans the full height of the painted area and ends fully
 * transparent at the bottom.
 */
val gradientBottomCard = Brush.verticalGradient(
    listOf(
        GrayHomeBackground,
        Color.Transparent
    )
)

val gradientBottom = Brush.horizontalGradient(
    listOf(
        Color(0xFF3E2794),
        PurpleF6
    )
)


/**
 * Stops are spread evenly from y = 70 px to the bottom of the painted area: transparent at 70,
 * white by the midpoint and white onward. Above 70, the default clamp keeps the area transparent.
 */
val signInWhiteGradient = Brush.verticalGradient(
    startY = 70f,
    colors = listOf(
        Color.Transparent,
        Color.White,
        Color.White
    )
)

val HeaderGradient = Brush.horizontalGradient(
    listOf(
        InitialGradientColor,
        EndGradientColor
    )
)

/**
 * Both stops are the same translucent colour, so this paints a flat fill while still fitting where
 * a Brush is required.
 */
val GrayHeader = Brush.horizontalGradient(
    listOf(
        Gray0D_B0,
        Gray0D_B0
    )
)

val gradientCongrats = Brush.verticalGradient(
    listOf(
        Color(0xFFEEE9F7),
        GrayHomeBackground
    )
)


/**
 * Equal first and last stops make the gradient lighter in the middle and identical at both ends.
 */
val goldenColorList = listOf<Color>(Color(0XFFF8BD4F), Color(0XFFFCFDC9), Color(0XFFF8BD4F))

/**
 * The axis runs diagonally from (0, -100) to (100, 0) in pixels. With default clamping, points
 * past either end take the end colours, which here are the same.
 */
val goldGradient = Brush.linearGradient(colors = goldenColorList,
    start = Offset(-0f, -100f),
    end = Offset(100f, 0f))
