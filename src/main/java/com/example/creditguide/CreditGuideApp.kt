/*
 * The theme must wrap the Surface, because MaterialTheme.colorScheme is read on the Surface line
 * and has to see the app colors, not the defaults.
 */
package com.example.creditguide

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.creditguide.core.navigation.AppNavGraph
import com.example.creditguide.core.ui.theme.CreditGuideTheme

/**
 * Compose root: the navigation graph inside the app theme, on the theme's background.
 */
@Composable
fun CreditGuideApp() {
    CreditGuideTheme {
        // Surface also sets a content color that matches its background, so plain Text on every
        // screen gets a readable default color.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            AppNavGraph()
        }
    }
}
