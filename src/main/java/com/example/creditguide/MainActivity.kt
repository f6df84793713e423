/*
 * Hosts the app's single activity, which on creation hands its whole window to the CreditGuideApp
 * composable.
 */
package com.example.creditguide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CreditGuideApp()
        }
    }
}
