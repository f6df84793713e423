/*
 * Exercises SampleDataRepository on the bundled asset files through Robolectric's application
 * context. Expected counts, titles and addresses are therefore tied to that data and change with
 * it. Together the tests pin the sorted country list, the merge of offer files into the catalog,
 * the addresses built for catalog entries, the rate and amount filters, and free-text search.
 */
package com.example.creditguide.data

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the data layer over the shipped assets.
 */
@RunWith(RobolectricTestRunner::class)
class SampleDataRepositoryTest {
    /**
     * One repository per test instance, and every call on it returns its result directly.
     */
    private val repository = SampleDataRepository(ApplicationProvider.getApplicationContext())

    private fun titles(loans: List<LoanProduct>) = loans.map { it.title }

    @Test
    fun countriesAreSortedAndCountTheMergedLoans() {
        val countries = repository.getCountries()
        // There are 15 countries in name order. lenderCount counts loans after the merge, so USA
        // has 3 and Spain, which has no loans, has 0, while an unknown id gives null.
        assertEquals(15, countries.size)
        assertEquals(countries.map { it.name }.sorted(), countries.map { it.name })
        assertEquals(Country("usa", "USA", "🇺🇸", lenderCount = 3), repository.getCountry("usa"))
        assertEquals(0, repository.getCountry("spain")?.lenderCount)
        assertNull(repository.getCountry("atlantis"))
    }

    @Test
    fun offerFilesReplaceCatalogEntriesInPlaceAndTheLaterFileWins() {
        // Liberty Advance stands in curated-offers.json and catalog-offers.json; the lender that
        // the catalog lacks is appended after the catalog's entries.
        assertEquals(
            listOf("Cash & Go 24", "Liberty Advance Flex", "Sunrise Lending Bridge Loan"),
            titles(repository.getLoansByCountry("usa")),
        )
        // After the merge, this catalog id no longer resolves to any loan.
        assertNull(repository.getLoan("usa_liberty-advance_starter"))
        assertEquals(listOf("Szybka Gotowka First Loan", "Smart Pozyczka"), titles(repository.getLoansByCountry("poland")))
        // Spain is a known country without loans, so its list is empty rather than null.
        assertEquals(emptyList<LoanProduct>(), repository.getLoansByCountry("spain"))
    }

    @Test
    fun catalogEntriesLinkToTheirReviewPage() {
        // An override for a name whose slug has diacritics, else the slug of the name.
        assertEquals(
            "https://reviews.example/loans-for-poland-citizens/smart-po%C5%BCyczka",
            repository.getLoan("poland_smart-pozyczka")?.externalUrl,
        )
        // The id is the country id, an underscore and a slug of the name, with "&" and spaces
        // collapsed, so "Cash & Go 24" becomes cash-go-24.
        val cashAndGo = repository.getLoan("usa_cash-go-24")
        assertEquals("https://reviews.example/loans-for-usa-citizens/cash-go-24", cashAndGo?.externalUrl)
        assertEquals("USD", cashAndGo?.currencyCode)
        // sourceUrl is built from the review page too, and the underscore in the country id
        // czech_republic appears as a hyphen in the address path.
        assertEquals(
            "https://reviews.example/loans-for-czech-republic-citizens/koruna-plus",
            repository.getLoan("czech_republic_koruna-plus")?.sourceUrl,
        )
    }

    @Test
    fun filtersDropLoansWithoutTheBoundTheyCompare() {
        // A filter drops loans that lack the bound it compares. USA with maxRate 30 keeps only
        // Sunrise, minAmount 2000 keeps only Liberty, and Mexico under a generous 100 returns
        // nothing.
        assertEquals(listOf("Sunrise Lending Bridge Loan"), titles(repository.getLoansByCountry("usa", LoanFilter(maxRate = 30.0))))
        assertEquals(listOf("Liberty Advance Flex"), titles(repository.getLoansByCountry("usa", LoanFilter(minAmount = 2000))))
        assertEquals(emptyList<String>(), titles(repository.getLoansByCountry("mexico", LoanFilter(maxRate = 100.0))))
    }

    @Test
    fun searchMatchesTitleLenderOrCountryIgnoringCase() {
        // Blank input returns no results instead of every loan. Other queries are trimmed and
        // matched, ignoring case, against title, lender and country, in repository order, Szybka
        // before Smart.
        assertTrue(repository.search("   ").isEmpty())
        assertEquals(listOf("Sunrise Lending Bridge Loan"), titles(repository.search(" LENDING BRIDGE ")))
        assertEquals(listOf("Cash & Go 24"), titles(repository.search("cash & go")))
        assertEquals(listOf("Szybka Gotowka First Loan", "Smart Pozyczka"), titles(repository.search("Poland")))
    }
}
