package com.evrerio.us.viewModels

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * View model of the buzz detail screen, known only from its Hilt factory: no screen calls a member of it
 * (BuzzDetails works with [BuzzViewModel] and the chat view model).
 */
class BuzzDetailViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus)
