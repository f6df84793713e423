/*
 * Lets each destination's content live in its own class, with its repository and navController
 * passed in at construction, as CountriesRoute and LoansRoute do.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content of one destination, called from its composable() block with that block's scope and
 * back-stack entry.
 */
internal interface NavGraphBuilderAction {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
}
