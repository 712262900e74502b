/*
 * EventBus event that carries one ContestProfileScreenPills value as its payload.
 */
package com.evrerio.us.ui.home

import androidx.annotation.Keep
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills

@Keep
class SetPillEvent(val pill: ContestProfileScreenPills)
