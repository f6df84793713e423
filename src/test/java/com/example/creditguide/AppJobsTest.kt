/*
 * Drives the app end to end under Robolectric. A compose rule launches MainActivity, each test
 * first clears onboarding, and screens are reached only through visible text, content descriptions
 * and the options menu, with assertions on what is drawn. Every helper and assertion depends on
 * the screens' own strings, so a changed label, description or menu entry breaks these tests. Two
 * tests close the rule's activity and launch MainActivity again, to check state that must outlive
 * the activity: the onboarding choice and saved favorites.
 */
package com.example.creditguide

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The jobs of the app, used as a person would through MainActivity and AppNavGraph.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * The rule starts MainActivity before each test, so every test begins on the onboarding card.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Intro text of the countries screen, used as the marker that the root screen is showing.
     */
    private val countriesIntro = "Pick a country to open its source catalog entries."

    /**
     * Taps Continue and checks that the countries screen appeared. It fails if onboarding was
     * already passed, because there is then no Continue node to tap.
     */
    private fun passOnboarding() {
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText(countriesIntro).assertExists()
    }

    /** Scrolls the screen's list to the row, as a person would, and taps it. */
    private fun tap(text: String) {
        // onNode requires exactly one scrollable node on screen. Scrolling first brings a lazily
        // composed row into the tree, so the text lookup that follows can find it.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
    }

    /**
     * Taps the screen header's back control by its "Back" content description.
     */
    private fun back() = rule.onNodeWithContentDescription("Back").performClick()

    /**
     * Opens the overflow menu by its "Options" content description, then taps the entry by its
     * visible text.
     */
    private fun openMenuEntry(entry: String) {
        rule.onNodeWithContentDescription("Options").performClick()
        rule.onNodeWithText(entry).performClick()
    }

    @Test
    fun onboardingOpensCountriesAndIsNotShownAgain() {
        rule.onNodeWithText("Before you continue").assertExists()
        passOnboarding()
        rule.onNodeWithText("Before you continue").assertDoesNotExist()
        // Closing the rule's activity and launching a fresh MainActivity checks that passing
        // onboarding is remembered beyond one activity. use closes the new scenario when the block
        // ends.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(countriesIntro).assertExists()
            rule.onNodeWithText("Before you continue").assertDoesNotExist()
        }
    }

    @Test
    fun countryOpensItsLoansAndTheFiltersNarrowThem() {
        passOnboarding()
        // Scroll before the combined match, because the USA card may lie outside the composed part
        // of the list.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("USA"))
        // All three texts must match one node, so they have to sit in one merged semantics node,
        // the country card.
        rule.onNode(hasText("USA") and hasText("Catalog lenders: 3") and hasText("Tap to view catalog entries")).assertExists()
        tap("USA")
        rule.onNodeWithText("🇺🇸 USA").assertExists()
        rule.onNodeWithText("Catalog entries shown: 3").assertExists()

        // A max rate of 30 keeps only Sunrise and hides Liberty Advance Flex, matching the
        // repository test with maxRate 30.0.
        rule.onNodeWithText("Max rate, %").performTextReplacement("30")
        rule.onNodeWithText("Catalog entries shown: 1").assertExists()
        rule.onNodeWithText("Sunrise Lending Bridge Loan").assertExists()
        rule.onNodeWithText("Liberty Advance Flex").assertDoesNotExist()
        // Text that is not a number acts as no bound, so all 3 entries come back.
        rule.onNodeWithText("Max rate, %").performTextReplacement("any")
        rule.onNodeWithText("Catalog entries shown: 3").assertExists()

        rule.onNodeWithContentDescription("Search lenders").performClick()
        // Surrounding spaces and upper case still match Liberty, so the lender filter trims the
        // text and ignores case.
        rule.onNodeWithText("Lender name").performTextReplacement("  LIBERTY ")
        rule.onNodeWithText("Catalog entries shown: 1").assertExists()
        rule.onNodeWithText("Liberty Advance Flex").performClick()
        rule.onNodeWithText("🏦 Liberty Advance").assertExists()
        // Back from the details lands on the loan list again. The lender field is opened again and
        // given a name no lender has.
        back()
        rule.onNodeWithContentDescription("Search lenders").performClick()
        rule.onNodeWithText("Lender name").performTextReplacement("nobody")
        rule.onNodeWithText("No loans match these filters.").assertExists()
        // This back leaves the loan list for the countries screen, shown here by the USA card's
        // lender count.
        back()
        rule.onNodeWithText("Catalog lenders: 3").assertExists()
    }

    @Test
    fun loanDetailsShowTermsAndSectionsAndOpenTheOffer() {
        passOnboarding()
        tap("USA")
        rule.onNodeWithText("Liberty Advance Flex").performClick()
        // Requirement lines are listed as items prefixed with "- ".
        rule.onNodeWithText("- Two paydays").assertExists()
        rule.onNodeWithText("- Pay stub").assertExists()
        rule.onNodeWithText("⚠ Important").assertExists()
        rule.onAllNodesWithText("I'm Interested").assertCountEquals(2)
        rule.onAllNodesWithText("I'm Interested")[0].performClick()
        // Robolectric records started activities instead of running them. The next recorded one
        // must be a VIEW intent for the loan's offer address.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://liberty.example/flex", intent.dataString)

        back()
        tap("Sunrise Lending Bridge Loan")
        // Amount and term are shown as min–max ranges with units, and amounts use a thousands
        // separator.
        rule.onNodeWithText("- Amount: 200 - 1,500 USD").assertExists()
        rule.onNodeWithText("- Term: 30 days - 90 days").assertExists()
        back()
        tap("Cash & Go 24")
        // Cash & Go 24 has no term or requirement data, and the test expects those section headers
        // to be left out, not shown empty.
        rule.onNodeWithText("📌 Loan terms").assertDoesNotExist()
        rule.onNodeWithText("✅ Borrower requirements").assertDoesNotExist()
    }

    @Test
    fun savedLoanIsListedOnFavoritesAcrossRestartAndCanBeRemoved() {
        passOnboarding()
        openMenuEntry("Favorites")
        // Favorites start empty in a fresh test.
        rule.onNodeWithText("No saved products yet.").assertExists()
        back()
        tap("USA")
        tap("Sunrise Lending Bridge Loan")
        rule.onNodeWithContentDescription("Add to favorites").performClick()
        // Saving completes asynchronously, so the test waits up to 5,000 ms for the button to flip
        // to "Remove from favorites" instead of asserting at once.
        rule.waitUntil(5_000) {
            rule.onAllNodes(hasContentDescriptionExactly("Remove from favorites")).fetchSemanticsNodes().isNotEmpty()
        }

        // The relaunch needs no onboarding step, because it was passed before, so the menu is
        // reachable at once.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenuEntry("Favorites")
            // After the relaunch, the saved loan appears only once the favorites list has loaded,
            // hence the wait.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Sunrise Lending Bridge Loan").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Sunrise Lending Bridge Loan").performClick()
            rule.onNodeWithContentDescription("Remove from favorites").performClick()
            rule.waitUntil(5_000) {
                rule.onAllNodes(hasContentDescriptionExactly("Add to favorites")).fetchSemanticsNodes().isNotEmpty()
            }
            // Back from the details lands on favorites, which must now be empty again.
            back()
            rule.onNodeWithText("No saved products yet.").assertExists()
        }
    }

    @Test
    fun searchFindsLoansByLenderAndCountry() {
        passOnboarding()
        // Search opens from the countries screen by its "Search" content description.
        rule.onNodeWithContentDescription("Search").performClick()
        val field = rule.onNodeWithText("Lender, title or country")
        field.performTextReplacement("sunrise")
        rule.onNodeWithText("Sunrise Lending Bridge Loan").assertExists()
        field.performTextReplacement("nothing like this")
        rule.onNodeWithText("No loans found.").assertExists()
        // A country name matches every loan of that country, so both Polish entries appear and
        // either one opens its details.
        field.performTextReplacement("poland")
        rule.onNodeWithText("Szybka Gotowka First Loan").assertExists()
        rule.onNodeWithText("Smart Pozyczka").performClick()
        rule.onNodeWithText("🏦 Smart Pozyczka").assertExists()
    }

    @Test
    fun menuOpensEachInfoScreenAndBackReturns() {
        passOnboarding()
        // Each menu entry is paired with text that only its screen shows. Substring matching lets
        // a long paragraph be checked by a fragment.
        listOf(
            "Favorites" to "No saved products yet.",
            "About & How to use" to "The app does not issue loans, does not process applications, and does not request sensitive device data.",
            "Data & Permissions" to "No contacts access",
            "Privacy" to "Loan applications are not collected inside the app.",
            "Legal Disclaimer" to "It is not a lender, broker, or financial advisor",
            "Trust & Safety" to "Check that a lender is licensed",
        ).forEach { (entry, text) ->
            openMenuEntry(entry)
            rule.onNodeWithText(text, substring = true).assertExists()
            back()
            // After each back, the countries intro confirms that every menu screen sits directly
            // on top of countries.
            rule.onNodeWithText(countriesIntro).assertExists()
        }
        openMenuEntry("Trust & Safety")
        // Each Trust & Safety link must leave the screen, which the missing notice shows, and back
        // must return to it, which the notice coming back shows.
        listOf("Legal Disclaimer", "Privacy", "Data & Permissions").forEach { link ->
            rule.onNodeWithText(link).performClick()
            rule.onNodeWithText("Check that a lender is licensed", substring = true).assertDoesNotExist()
            back()
            rule.onNodeWithText("Check that a lender is licensed", substring = true).assertExists()
        }
    }
}
