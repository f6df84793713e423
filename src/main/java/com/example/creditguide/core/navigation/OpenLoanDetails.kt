/*
 * Search result handler: navigates to the route that Routes.loanDetails builds for the given loan
 * id.
 */
package com.example.creditguide.core.navigation

import androidx.navigation.NavHostController

internal class OpenLoanDetails(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(loanId: String) {
        navController.navigate(Routes.loanDetails(loanId))
    }
}
