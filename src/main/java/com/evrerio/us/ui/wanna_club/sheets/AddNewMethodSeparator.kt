package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item separating saved cards from the option to add a new one.
internal object AddNewMethodSeparator {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // A 10 dp gap comes before the "Add a new method" separator. The spacer must stay
            // first.
            Spacer(Modifier.height(10.dp))
            SeparatorItems("Add a new method")
        }
    }
}
