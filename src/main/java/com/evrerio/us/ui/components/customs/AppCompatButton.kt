package com.evrerio.us.ui.components.customs

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Plain text button, used by the WannaBubble preview. */
@Composable
fun AppCompatButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text = text)
    }
}
