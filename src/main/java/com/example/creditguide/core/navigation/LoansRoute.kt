/*
 * Fills the loans destination. The country id comes from the back-stack entry's arguments, the
 * country and its loans are looked up by that id, and back and loan taps go to helper actions over
 * the same navController.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.loans.presentation.LoanListScreen

internal class LoansRoute(
    private val repository: SampleDataRepository,
    private val navController: NavHostController,
) : NavGraphBuilderAction {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument becomes an empty id instead of null. An id the repository does not
        // know gives a null country, as the repository test shows for an unknown id.
        val countryId = backStackEntry.arguments?.getString("countryId").orEmpty()
        LoanListScreen(
            country = repository.getCountry(countryId),
            loans = repository.getLoansByCountry(countryId),
            onBack = PopBackAction(navController),
            onLoanClick = OpenLoanDetails(navController),
        )
    }
}
