package com.example.creditguide.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.example.creditguide.data.FavoritesRepository
import com.example.creditguide.data.OnboardingRepository
import com.example.creditguide.data.SampleDataRepository
import com.example.creditguide.feature.datapermissions.presentation.DataPermissionsScreen
import com.example.creditguide.feature.disclaimer.presentation.DisclaimerScreen
import com.example.creditguide.feature.onboarding.presentation.OnboardingScreen
import com.example.creditguide.feature.privacy.presentation.PrivacyScreen
import com.example.creditguide.feature.trust.presentation.TrustSafetyScreen

/**
 * Composable function that sets up the navigation graph for the app.
 *
 * It uses [SampleDataRepository] to fetch data and passes it to the respective
 * feature screens. It also manages navigation actions between screens.
 *
 * Navigation routes:
 * - `countries`: Displays the list of countries.
 * - `loans/{countryId}`: Displays loans for a specific country.
 * - `loan_details/{loanId}`: Displays details for a specific loan.
 */
@Composable
fun AppNavGraph() {
    // Create and remember the NavController for this composition.
    // This controller manages the navigation state of the app.
    val navController = rememberNavController()

    // The repositories are remembered with no key, so they keep the context from the first
    // composition.
    val context = LocalContext.current
    // Remember repositories so they survive recompositions.
    // These repositories provide access to the app's data.
    val repository = remember { SampleDataRepository(context) }
    val favoritesRepository = remember { FavoritesRepository(context) }
    // The completion flag is written before navigating, so a later launch starts at countries.
    val onboardingRepository = remember { OnboardingRepository(context) }

    // Collected once here and handed to both details and favorites so they show the same set. It
    // starts as an empty list until the first emission, and collection pauses while the lifecycle
    // is below STARTED.
    val favoriteIds = favoritesRepository.observeFavoriteIds().collectAsStateWithLifecycle(initialValue = emptyList())

    // NavHost is the main container for navigation.
    // It defines the graph of composable routes the user can navigate between.
    // startDestination determines the first screen launched.
    NavHost(
        navController = navController,
        startDestination = if (onboardingRepository.isOnboardingCompleted()) Routes.COUNTRIES else Routes.ONBOARDING
    ) {
        // This route is the start destination only while onboarding is not marked completed.
        composable(Routes.ONBOARDING) {
            OnboardingScreen(
                onFinish = {
                    onboardingRepository.setOnboardingCompleted(true)
                    navController.navigate(Routes.COUNTRIES) {
                        // Inclusive pop removes onboarding from the back stack, so Back from
                        // countries leaves the app instead of returning to onboarding.
                        popUpTo(Routes.ONBOARDING) { inclusive = true }
                    }
                }
            )
        }

        // Composable for the "countries" route.
        composable(Routes.COUNTRIES) {
            CountriesRoute(repository = repository, navController = navController)(this, it)
        }
        // Composable for the "loans" route, which includes a path parameter.
        composable(
            route = Routes.LOANS,
            arguments = listOf(navArgument("countryId") { })
        ) {
            LoansRoute(repository = repository, navController = navController)(this, it)
        }
        // Composable for the "loan_details" route, also includes a path parameter.
        composable(
            route = Routes.LOAN_DETAILS,
            arguments = listOf(navArgument("loanId") { })
        ) {
            // Receives the current favorite ids together with the repository, so toggling a
            // favorite updates the shared state above.
            LoanDetailsRoute(
                repository = repository,
                favoriteIds = favoriteIds,
                favoritesRepository = favoritesRepository,
                navController = navController
            )(this, it)
        }
        composable(Routes.SEARCH) {
            SearchRoute(navController = navController, repository = repository)(this, it)
        }
        composable(Routes.FAVORITES) {
            FavoritesRoute(
                repository = repository,
                navController = navController,
                favoriteIds = favoriteIds
            )(this, it)
        }
        composable(Routes.ABOUT) {
            AboutRoute(navController = navController)(this, it)
        }
        composable(Routes.TRUST_SAFETY) {
            // Back pops this screen. The three links push their routes on top, so Back from each
            // returns here.
            TrustSafetyScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToDisclaimer = {
                    navController.navigate(Routes.DISCLAIMER)
                },
                onNavigateToPrivacy = {
                    navController.navigate(Routes.PRIVACY)
                },
                onNavigateToPermissions = {
                    navController.navigate(Routes.DATA_PERMISSIONS)
                }
            )
        }
        composable(Routes.DATA_PERMISSIONS) {
            DataPermissionsScreen(onBack = PopBackAction(navController))
        }
        composable(Routes.PRIVACY) {
            PrivacyScreen(onBack = PopBackAction(navController))
        }
        composable(Routes.DISCLAIMER) {
            DisclaimerScreen(onBack = PopBackAction(navController))
        }
    }
}
