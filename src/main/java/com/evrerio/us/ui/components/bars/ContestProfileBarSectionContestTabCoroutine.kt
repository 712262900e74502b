package com.evrerio.us.ui.components.bars

import kotlinx.coroutines.CoroutineScope

// Launched effect body for the contest section tab; it performs no work.
val contestProfileBarSectionContestTabCoroutine : suspend CoroutineScope.() -> Unit = {
}
