/*
 * Draws the about destination. AboutScreen gets an AboutBackAction on the same NavHostController,
 * so its back callback pops this entry. The scope and back-stack entry arguments go unused here.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.feature.about.presentation.AboutScreen

internal class AboutRoute(
    private val navController: NavHostController,
) : NavGraphBuilderAction {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AboutScreen(
            onBack = AboutBackAction(navController),
        )
    }
}
