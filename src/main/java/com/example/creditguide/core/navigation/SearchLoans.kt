/*
 * Adapts the repository's search to a function from query to loans, which runs on the caller's
 * thread.
 */
package com.example.creditguide.core.navigation

import com.example.creditguide.data.LoanProduct
import com.example.creditguide.data.SampleDataRepository

internal class SearchLoans(
    private val repository: SampleDataRepository,
) : (String) -> List<LoanProduct> {
    override fun invoke(query: String): List<LoanProduct> = repository.search(query)
}
