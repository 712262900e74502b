/*
 * Empty EventBus event type that carries no data.
 */
package com.evrerio.us.ui.home

import androidx.annotation.Keep

@Keep
class ShowSupportEvent
