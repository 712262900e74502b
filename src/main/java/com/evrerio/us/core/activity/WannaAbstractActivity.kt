/*
 * Base activity that subclasses extend: it lazily creates one ViewModelProvider and hands out view
 * models registered with this activity, collects Rx subscriptions and disposes them together in
 * onDestroy, and wraps keyboard, toast, insets and slide-transition helpers. Both result launchers
 * are registered during construction, as the Activity Result API requires before the activity
 * starts. The unknown-sources launcher calls the subclass's runUpdate once install permission is
 * granted. Navigation methods are empty defaults for subclasses to override.
 */
package com.evrerio.us.core.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.routes.Route
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class WannaAbstractActivity : ComponentActivity() {
    var provider: ViewModelProvider? = null
    val viewModels = HashMap<Int, WannaAbstractViewModel>()

    /**
     * Compose snapshot state, so composables that read it recompose when it changes.
     */
    var showLoadingDialog by mutableStateOf(false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Updated by the listener installed in getInsets; stays true below API 30, where no listener
     * is set.
     */
    var isNavigationBarVisible: Boolean = true

    var keypadHeight = 0

    val requestPermissionUnknown = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored and the permission is checked again, so leaving settings
        // without granting it does nothing.
        if (packageManager.canRequestPackageInstalls()) {
            runUpdate()
        }
    }

    val requestPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            val permissionName = it.key
            val isGranted = it.value
        }
    }

    fun asComponentActivity(): ComponentActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getViewModel also creates the provider if it runs first; the null check keeps whichever
        // provider already exists.
        if (provider == null) {
            provider = ViewModelProvider(this)
        }
    }

    fun getInsets(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returning the insets unchanged leaves them for other handling; calling getInsets
            // again replaces the earlier listener.
            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                isNavigationBarVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                insets
            }
        }
    }

    /**
     * The provider returns the same instance per class within this activity's store, so
     * registerContext runs again on that instance at every call.
     */
    fun <T : WannaAbstractViewModel> getViewModel(vmClass: Class<T>): T {
        val viewModel = if (provider == null) {
            val _provider = ViewModelProvider(this)
            provider = _provider
            _provider.get(vmClass)
        } else {
            provider!!.get(vmClass)
        }

        viewModel.registerContext(this)
        return viewModel
    }

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes every added subscription; anything added after this is disposed at once by the
        // composite.
        compositeDisposable.dispose()
    }

    fun hideKeyboard() {
        // Throws if the content view is missing; clearing focus afterwards removes focus from the
        // edited field.
        val view = findViewById<View>(android.R.id.content)!!
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun showKeyboard(et: EditText) {
        // A missing service skips the call without error.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(et, 1)
    }

    /**
     * Opens the system setting that allows this app to install packages; the result returns to
     * requestPermissionUnknown.
     */
    fun requireUnknownSourcesPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = Uri.parse("package:${packageName}")
        }

        requestPermissionUnknown.launch(intent)
    }

    /**
     * Any direction other than TRANSITION_LEFT uses the right-hand animations.
     */
    open fun overrideTransitions(direction: Int) {
        if (direction == TRANSITION_LEFT) {
            // Below API 34 the pending transition is overridden per call; from API 34 the
            // open-transition override is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left
                )
            } else {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left)
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(
                    R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right
                )
            } else {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right)
            }
        }
    }

    fun shortToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Empty defaults, so calls on a subclass that does not override them do nothing.
     */
    open fun navigate(route: String) {}
    open fun navigateWithObjectExtra(route: Route, extraName: String, extraValue: Any) {}
    open fun popBack() {}
    open fun popBackStack(route: String) {

    }

    /**
     * Returns null unless a subclass supplies extras.
     */
    open fun getObjectExtra(extraName: String): Any? {
        return null
    }

    /**
     * Called only after the unknown-sources permission is confirmed granted.
     */
    abstract fun runUpdate()
}
