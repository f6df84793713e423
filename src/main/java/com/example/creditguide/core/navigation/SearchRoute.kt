/*
 * Draws the search destination and hands SearchScreen callbacks that go back, run queries against
 * the repository and open a loan's details. Each callback object is built inline, so new ones are
 * made on every recomposition.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.search.presentation.SearchScreen

internal class SearchRoute(
    private val navController: NavHostController,
    private val repository: SampleDataRepository,
) : NavGraphBuilderAction {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SearchScreen(
            onBack = SearchBackAction(navController),
            onSearch = SearchLoans(repository),
            onOpenLoan = OpenLoanDetails(navController),
        )
    }
}
