/*
 * Shows the full-screen video layout and finishes itself when back is pressed, after the default
 * back handling runs.
 */
package com.evrerio.us.ui.buzz.utils.full

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrerio.us.legacy.R

class FullYoutubeActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_youtube)

    }

    override fun onBackPressed() {

        super.onBackPressed()
        finish()
    }
}
