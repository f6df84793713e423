/*
 * Fills the countries destination. It reads the country list from the repository on every
 * composition. Each tap on the screen becomes a navigate call to a route from Routes, and only the
 * loans route carries an argument, the country id.
 */
package com.example.creditguide.core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.countries.presentation.CountriesScreen

internal class CountriesRoute(
    private val repository: SampleDataRepository,
    private val navController: NavHostController,
) : NavGraphBuilderAction {
    /**
     * Nothing is popped before navigating. Each route string must match a destination registered
     * in the graph, or navigate throws when that tap happens.
     */
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Every destination is pushed on top of countries, so back returns here.
        CountriesScreen(
            countries = repository.getCountries(),
            onCountryClick = { countryId -> navController.navigate(Routes.loans(countryId)) },
            onSearchClick = { navController.navigate(Routes.SEARCH) },
            onFavoritesClick = { navController.navigate(Routes.FAVORITES) },
            onAboutClick = { navController.navigate(Routes.ABOUT) },
            onTrustSafetyClick = { navController.navigate(Routes.TRUST_SAFETY) },
            onDataPermissionsClick = { navController.navigate(Routes.DATA_PERMISSIONS) },
            onPrivacyClick = { navController.navigate(Routes.PRIVACY) },
            onDisclaimerClick = { navController.navigate(Routes.DISCLAIMER) },
        )
    }
}
