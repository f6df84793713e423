/*
 * Draws the details destination for the loan id found in the back-stack entry's arguments. It
 * shows whether that loan is a favorite and wires a favorite toggle and back navigation.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.data.FavoritesRepository
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.loandetails.presentation.LoanDetailsScreen

internal class LoanDetailsRoute(
    private val repository: SampleDataRepository,
    private val favoriteIds: State<List<String>>,
    private val favoritesRepository: FavoritesRepository,
    private val navController: NavHostController,
) : NavGraphBuilderAction {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing bundle or missing argument becomes an empty string rather than null.
        val loanId = backStackEntry.arguments?.getString("loanId").orEmpty()
        // If getLoan finds no loan, nothing is drawn. Reading favoriteIds.value during composition
        // makes the favorite state recompose when the id list changes.
        repository.getLoan(loanId)?.let { loan ->
            LoanDetailsScreen(
                loan = loan,
                isFavorite = favoriteIds.value.contains(loan.id),
                onToggleFavorite = FavoriteToggleAction(loan, favoritesRepository),
                onBack = PopBackAction(navController),
            )
        }
    }
}
