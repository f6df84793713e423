/*
 * Material 3 text styles, with every style left at its default.
 */
package com.example.creditguide.core.ui.theme

import androidx.compose.material3.Typography

val appTypography = Typography()
