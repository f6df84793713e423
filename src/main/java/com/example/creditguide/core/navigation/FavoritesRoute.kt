/*
 * Draws the favorites destination from the favorite id state. Each id is turned into a loan, and
 * the back and loan-click callbacks are wired to the shared NavHostController.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.favorites.presentation.FavoritesScreen

internal class FavoritesRoute(
    private val repository: SampleDataRepository,
    private val navController: NavHostController,
    private val favoriteIds: State<List<String>>,
) : NavGraphBuilderAction {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Ids that getLoan maps to null are dropped and the order is kept, so ids [a, x, b] with x
        // unknown give loans a, b.
        val favorites = favoriteIds.value.mapNotNull(repository::getLoan)
        FavoritesScreen(
            onBack = FavoritesBackAction(navController),
            loans = favorites,
            onLoanClick = OpenFavoriteDetails(navController),
        )
    }
}
