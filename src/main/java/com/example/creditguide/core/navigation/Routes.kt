/*
 * Holds the app's navigation route strings. LOANS and LOAN_DETAILS are patterns with a braced
 * placeholder, which the two builder functions below fill in to form a concrete destination.
 */
package com.example.creditguide.core.navigation

object Routes {
    const val COUNTRIES = "countries"
    const val ONBOARDING = "onboarding"
    const val FAVORITES = "favorites"
    const val SEARCH = "search"
    const val LOANS = "loans/{countryId}"
    const val LOAN_DETAILS = "loan_details/{loanId}"
    const val DISCLAIMER = "disclaimer"
    const val PRIVACY = "privacy"
    const val ABOUT = "about"
    const val TRUST_SAFETY = "trust_safety"
    const val DATA_PERMISSIONS = "data_permissions"

    /**
     * For example, loans("de") yields "loans/de", which matches the LOANS pattern.
     */
    fun loans(countryId: String) = "loans/$countryId"
    fun loanDetails(loanId: String) = "loan_details/$loanId"
}
