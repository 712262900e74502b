/*
 * Checks under Robolectric that the app's resources hold together: the legacy ViewBinding layouts
 * inflate with their bound views, ids from the core and legacy R classes resolve to entries of the
 * same name, and a Compose Text with the app's font and colour shows.
 */
package com.evrerio.us.legacy

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.legacy.databinding.ActivityLogInBinding
import com.evrerio.us.legacy.databinding.ActivitySignUpBinding
import com.evrerio.us.ui.resources.PurpleB0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Wrapping the application in Theme_WannaUS lets the layouts' references to theme attributes
     * resolve while inflating without any activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WannaUS))

    @Test
    fun legacyLayoutsInflateWithTheirBoundViews() {
        val logIn = ActivityLogInBinding.inflate(inflater)
        assertNotNull(logIn.btnEnter)
        val signUp = ActivitySignUpBinding.inflate(inflater)
        // signUpFields and signUpAddress are bindings of included layouts, so these checks reach
        // into the included views as well.
        assertNotNull(signUp.signUpFields.createAccountBtn)
        assertNotNull(signUp.signUpAddress.root)
    }

    @Test
    fun checkedInIdsResolveToTheirResources() {
        val app = RuntimeEnvironment.getApplication()
        // anim sits at type 0x01 in the checked-in ids, where aapt puts attr: the build swaps the two
        assertNotNull(AnimationUtils.loadAnimation(app, com.evrerio.us.core.R.anim.anim_slide_in_left))
        // getResourceEntryName maps an id back to its name, so an id pointing at another entry
        // fails the comparison, and one pointing at nothing throws Resources.NotFoundException.
        assertEquals("anim_slide_out_right", app.resources.getResourceEntryName(com.evrerio.us.core.R.anim.anim_slide_out_right))
        assertEquals("btnEnter", app.resources.getResourceEntryName(com.evrerio.us.legacy.R.id.btnEnter))
    }

    @Test
    fun aComposeTextWithTheAppsFontAndColourRenders() {
        // createEmptyComposeRule starts no activity, so the test builds a ComponentActivity and
        // sets the content itself; the rule then finds the node in it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Text("Parlay", fontFamily = Monserrat_bold, color = PurpleB0)
        }
        compose.onNodeWithText("Parlay").assertIsDisplayed()
    }
}
