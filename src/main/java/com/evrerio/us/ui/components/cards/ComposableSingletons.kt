package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    object MakeYourPicksCardBottomKt {
        internal var lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
            composableLambdaInstance(
                -1515991269,
                false,
                MakeYourPicksCardBottom1,
            ) as Function3<ColumnScope, Composer, Int, Unit>
    }
}
