/*
 * Serves as the base view model that links screen logic to an activity held through a weak
 * reference and runs network work in guarded coroutines. registerContext must run before any
 * helper that reads the activity, because getContext reads the lateinit reference directly. Only
 * one of load, loadMultiple and runPoolTask runs at a time, since they share the isEndpointRunning
 * flag; a call made while one is busy is dropped. Each of these launchers first checks that the
 * activity still exists and is online, then runs its actions and routes failures to logging and
 * handleNoInternet. The loading indicator is the activity's showLoadingDialog.
 */
package com.evrerio.us.core.activity

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrerio.us.core.context.doWhenOnline
import com.evrerio.us.core.context.handleNetworkError
import com.evrerio.us.core.context.handleNoInternet
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.utils.routes.Route
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber

abstract class WannaAbstractViewModel : ViewModel {

    /**
     * May be null, in which case doWhenOnline always takes its offline branch.
     */
    val api : ApiClient?

    private lateinit var weakContext: WeakReference<WannaAbstractActivity>

    var disabled: Boolean = false
    var backTransition = false
    /**
     * Set before a launch and cleared on every exit path of the launched block, so an early return
     * that skipped the reset would block all later loads.
     */
    private var isEndpointRunning: Boolean = false

    /**
     * Queue run in insertion order by runPoolTask and emptied after every run, whether it
     * succeeded, failed or was skipped offline.
     */
    val poolTasks = mutableListOf<suspend () -> Unit>()

    val prefs: PrefsWrapper?

    val eventBus: EventBus?


    val viewModelJob: CompletableJob = SupervisorJob()
    /**
     * Used by loadMultiple.
     */
    val modelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Debounce flag for clickOnce.
     */
    var enableAgain = true

    val viewModelExtraJob: CompletableJob = SupervisorJob()
    val extraModelScope = CoroutineScope(Dispatchers.Main + viewModelExtraJob)

    constructor(
        api : ApiClient?,
        prefs : PrefsWrapper?,
        eventBus: EventBus?
    ) {
        this.api = api
        this.prefs = prefs
        this.eventBus = eventBus
    }



    open fun prepare() {}

    open fun reset() {}

    open fun onBack() {}


    /**
     * Inits the View Model
     */
    open fun initViewModel() {}


    /**
     * A weak reference keeps the view model from holding the activity alive; a later call replaces
     * the earlier activity.
     */
    fun registerContext (context : WannaAbstractActivity) {
        weakContext = WeakReference(context)
    }


    private fun registerEventBus(eventBus: EventBus) {
        // Without this check, reading the lateinit reference before registration would throw;
        // isRegistered keeps the activity from being registered twice.
        if (::weakContext.isInitialized) {
            val activity = weakContext.get()
            if (activity != null && !eventBus.isRegistered(activity)) eventBus.register(activity)
        }
    }


    fun registerContext (context: WannaAbstractActivity, eventBus: EventBus) {
        registerContext(context)
        registerEventBus(eventBus)
    }



    /**
     * Throws if registerContext was never called, and returns null once the activity is collected.
     */
    fun getContext(): WannaAbstractActivity? = weakContext.get()
    // read as a property by the view models and their extensions
    val context: WannaAbstractActivity? @JvmName("contextProperty") get() = weakContext.get()



    /**
     * Does nothing when the activity is gone.
     */
    fun networkError(response: Response<*>?) {

        getContext()?.let {
            it.handleNetworkError(
                response,
                prefs
            )
        }
    }
    fun navigate(route: Route) {
        getContext()?.let { it.navigate(route) }
    }


    fun hideKeyboard() {
        getContext()?.hideKeyboard()
    }



    /**
     * Reports false when no activity is registered.
     */
    fun isLoading() : Boolean {
        return getContext()?.showLoadingDialog == true
    }


    fun setLoading(value : Boolean) {
        getContext()?.showLoadingDialog = value
    }


    /**
     * Runs on viewModelScope, so it is cancelled along with the view model.
     */
    fun runPoolTask() {

        if (isEndpointRunning) return

        isEndpointRunning = true

        viewModelScope.launch {
            val context = getContext()
            if (context == null) {
                poolTasks.clear()
                isEndpointRunning = false
                return@launch
            }

            if (!context.isOnline()) {
                setLoading(false)
                getContext()?.showLoadingDialog = false
                context.handleNoInternet()
            }else {

                try {
                    // The whole loop sits in one try block, so a throwing task skips every task
                    // after it.
                    poolTasks.forEach {
                        it.invoke()
                    }
                } catch (e: java.lang.Exception) {
                    // Cancelled requests are only logged by message
                    if (e.message != "Canceled") {
                        Timber.e(e)
                        e.printStackTrace()
                    }else {
                        Timber.e(e.message)
                    }
                }
            }

            poolTasks.clear()
            isEndpointRunning = false
        }
    }


    /**
     * Builds a fresh scope on each call, so this work is not cancelled with viewModelScope.
     */
    private fun load(action: (suspend () -> Unit)?) {
        if (isEndpointRunning) return
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        isEndpointRunning = true
        scope.launch {
            val context = getContext()
            if (context == null) {
                isEndpointRunning = false
                return@launch
            }

            if (!context.isOnline()) {
                setLoading(false)
                getContext()?.showLoadingDialog = false
                context.handleNoInternet()
                isEndpointRunning = false
                return@launch
            }

            if (action == null) {
                isEndpointRunning = false
                return@launch
            }

            try {

                action()

            } catch (e: java.lang.Exception) {
                // An exception whose message is exactly "Canceled" is only logged; any other
                // failure also triggers handleNoInternet.
                if (e.message != "Canceled") {
                    Timber.e(e)
                    e.printStackTrace()
                    context.handleNoInternet()
                }else {
                    Timber.e(e.message)
                }
            }

            isEndpointRunning = false
        }
    }


    /**
     * Actions run one after another, and null entries are skipped. Each action has its own try
     * block, so for (a, null, b) where a throws, the failure is logged, handleNoInternet runs, and
     * b still runs.
     */
    fun loadMultiple(showProgress: Boolean = false, vararg actions: (suspend () -> Unit)?) {

        if (isEndpointRunning) return

        setLoading(showProgress)

        isEndpointRunning = true
        modelScope.launch {
            val context = getContext()
            if (context == null) {
                setLoading(false)
                isEndpointRunning = false
                return@launch
            }


            if (!context.isOnline()) {
                setLoading(false)
                getContext()?.showLoadingDialog = false
                context.handleNoInternet()
                isEndpointRunning = false
                setLoading(false)
                return@launch
            }


            actions.forEach {
                if (it != null) {
                    try {
                        it.invoke()
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                        e.printStackTrace()
                        context.handleNoInternet()
                    }
                }
            }

            isEndpointRunning = false
            // The indicator is cleared after all actions, even if some of them failed.
            setLoading(false)

        }
    }

    /**
     * setLoading runs before the busy check in the private load, so the indicator is set even when
     * this call is dropped.
     */
    fun load(showProgress: Boolean = false, action: (suspend () -> Unit)?) {
        setLoading(showProgress)
        load(LoadActionWithLoadingReset(action, this))
    }


    /**
     * Runs in the caller's coroutine and ignores isEndpointRunning, so it can overlap the other
     * loaders; every exception leads to handleNoInternet, with no "Canceled" exemption.
     */
    private suspend fun loadSuspend(action: (suspend () -> Unit)?) {

            val context = getContext() ?: return

            if (!context.isOnline()) {
                context.handleNoInternet()
                return
            }

            if (action == null) {
                return
            }

            try {

                action()

            } catch (e: java.lang.Exception) {
                Timber.e(e)
                context.handleNoInternet()
            }

    }

    suspend fun loadSuspend(showProgress : Boolean = false, action: (suspend () -> Unit)?) {
        setLoading(showProgress)
        loadSuspend(LoadSuspendActionWithLoadingReset(action, this))
    }

    /**
     * Does nothing when offline or when no activity is registered.
     */
    suspend fun isOnline(action : (suspend () -> Unit)?) {
        val context = getContext() ?: return
        if (context.isOnline()) {
            action?.invoke()
        }
    }

    fun <T : WannaAbstractViewModel> getVM(vmClass: Class<T>): T? {
        return getContext()?.getViewModel(vmClass)
    }



    /**
     * Every call, including an ignored one, schedules a re-enable 2400 ms later. For example, a
     * tap at 0 ms runs, a tap at 2000 ms is ignored, and a tap at 2500 ms runs again.
     */
    fun clickOnce(action : (() -> Unit)?) {

        if (enableAgain) {
            enableAgain = false
            action?.invoke()
        }


        Handler(Looper.getMainLooper()).postDelayed({
            enableAgain = true
        }, 2400)
    }



    /**
     * Returns the client that the context's doWhenOnline check gives back; otherwise, including
     * when api is null, it runs offlineAction and returns null.
     */
    fun doWhenOnline(offlineAction : (() -> Unit)? = null) : ApiClient? {
        api?.apply {
            val apiClient = this.doWhenOnline(getContext())
            if (apiClient != null) return apiClient
        }

        offlineAction?.invoke()

        return null
    }

    /**
     * Posts to the main looper, and the post is not removed if the view model is cleared.
     */
    fun delay(time : Int, action: (() -> Unit)?) {
        Handler(Looper.getMainLooper()).postDelayed({ action?.invoke() }, time.toLong())
    }

    /**
     * Uses a default wait of 700 ms.
     */
    fun delay(action : (() -> Unit)?) {
        delay(700, action)
    }





}
