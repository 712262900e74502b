/*
 * Shows the personal information Compose screen, bound to a PersonalInfoViewModel that onCreate
 * fetches through the base class's getViewModel, and can be opened from any Context through the
 * companion helper.
 */
package com.evrerio.us.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.viewModels.PersonalInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(WannaAbstractActivity::class)
class PersonalInformationActivity : Hilt_PersonalInformationActivity() {

    companion object{
        fun openPersonalInformation(context: Context){
            context.startActivity(Intent(context, PersonalInformationActivity::class.java))
        }
    }

    /**
     * Set in onCreate before setContent, so it must not be read before onCreate has run.
     */
    lateinit var viewmodel: PersonalInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = getViewModel(PersonalInfoViewModel::class.java)
        setContent { PersonalInformationActivityScreen(viewModel = viewmodel) }
    }

    override fun runUpdate() {

    }

    /**
     * The base class's back request closes the activity outright; this screen keeps no navigation
     * stack of its own.
     */
    override fun popBack() {
        finish()
    }

    override fun onResume() {
        super.onResume()
    }
}
