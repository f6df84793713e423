/*
 * Runs CreditGuideDao against a fresh in-memory Room database for each test instance, so no rows
 * outlive a test. One test walks through countries, loans and favorites in order, reading the
 * first emission of each Flow to check the current table contents.
 */
package com.example.creditguide.core.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The queries of CreditGuideDao on the database that Room generates.
 */
@RunWith(RobolectricTestRunner::class)
class CreditGuideDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        CreditGuideDatabase::class.java,
    ).build()
    private val dao = database.creditGuideDao()

    @After
    fun close() = database.close()

    /**
     * Builds a loan whose maxAmount is ten times minAmount, so 100 gives the 1000 checked below.
     * The country id fills two slots, and the other fields are constant.
     */
    private fun loan(id: String, countryId: String, minAmount: Int) = LoanProductEntity(
        id, countryId, countryId, "USD", "Lender $id", "Loan $id", "", minAmount, minAmount * 10,
        7, 30, 5.0, 10.0, "2026-07-01", "source", "https://source.example", "OPEN", "https://loan.example", "",
    )

    @Test
    fun queriesKeepOneRowAKeyAndTheirOrder() = runBlocking {
        dao.upsertCountries(listOf(CountryEntity("usa", "USA", "USD"), CountryEntity("mexico", "Mexico", "MXN")))
        // Upserting an existing key replaces the row: usa's name becomes United States and no
        // second usa row appears. Names come back in name order, Mexico first.
        dao.upsertCountries(listOf(CountryEntity("usa", "United States", "USD")))
        assertEquals(listOf("Mexico", "United States"), dao.observeCountries().first().map { it.name })

        // b is inserted before a, yet usa's loans come back as a then b, and mexico's loan c is
        // left out.
        dao.upsertLoans(listOf(loan("b", "usa", 500), loan("a", "usa", 100), loan("c", "mexico", 50)))
        assertEquals(listOf("a", "b"), dao.observeLoansByCountry("usa").first().map { it.id })
        assertEquals(1000, dao.getLoanById("a")?.maxAmount)
        assertNull(dao.getLoanById("missing"))

        // Saving the same loan id twice keeps one favorite. The ids are sorted before comparing,
        // because their order is not part of the check.
        dao.saveFavorite(FavoriteEntity("a", "1"))
        dao.saveFavorite(FavoriteEntity("a", "2"))
        dao.saveFavorite(FavoriteEntity("b", "3"))
        assertEquals(listOf("a", "b"), dao.observeFavoriteIds().first().sorted())
        // Deleting an id that was never saved changes nothing and does not throw.
        dao.deleteFavorite("never-saved")
        assertEquals(listOf("a", "b"), dao.observeFavoriteIds().first().sorted())
        dao.deleteFavorite("a")
        assertEquals(listOf("b"), dao.observeFavoriteIds().first())
    }
}
