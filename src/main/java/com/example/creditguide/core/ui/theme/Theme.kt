/*
 * Wraps app content in a Material 3 theme that picks its colour scheme from the system dark-mode
 * setting and applies the shared typography.
 */
package com.example.creditguide.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The light scheme sets background and surface as well as the three accent colours.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF0E5A8A),
    secondary = Color(0xFF347A5A),
    tertiary = Color(0xFF9F5F2E),
    background = Color(0xFFF7F4EE),
    surface = Color(0xFFFFFFFF),
)

/**
 * Only the three accent roles are set here; background, surface and all other roles keep the
 * Material 3 dark defaults.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF88C5F2),
    secondary = Color(0xFF83D7B0),
    tertiary = Color(0xFFF1B17A),
)

@Composable
fun CreditGuideTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) DarkColors else LightColors,
        typography = appTypography,
        content = content,
    )
}
