/*
 * Builds an in-memory loan catalog from bundled JSON assets when constructed, then answers
 * country, loan, filter and search queries from it. The constructor reads the catalog's countries
 * and turns each listed lender into a placeholder loan with no rates or amounts. It then overlays
 * loans parsed from three offer files, matched by country and lender. Every query reads the merged
 * list, which does not change after construction, and country lender counts are recomputed from it
 * on each call. The top-level helpers supply match keys, slugs, review links, and per-country
 * currency and flag values.
 */
package com.example.creditguide.data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * All assets are read and parsed inside the constructor, so a missing file or a missing required
 * JSON field throws from construction rather than from a query.
 */
class SampleDataRepository(context: Context) {
    /**
     * Must stay declared before catalogCountries: property initializers run in declaration order,
     * and loadCatalogCountries reads this field.
     */
    private val catalogRoot = readCatalogRoot(context)
    private val catalogCountries = loadCatalogCountries(context)
    /**
     * The three offer files are concatenated in this order, and on a repeated country and lender
     * key the later file's entry wins in the merge.
     */
    private val curatedLoans = listOf(
        "curated-offers.json",
        "researched-offers.json",
        "catalog-offers.json"
    ).flatMap { fileName -> loadLoans(context, fileName) }
    /**
     * Declared last because it needs both lists above.
     */
    private val loans = mergeCatalogWithCuratedLoans(buildCatalogLoans(catalogCountries), curatedLoans)

    fun getCountries(): List<Country> {
        return catalogCountries.map { country ->
            Country(
                id = country.id,
                name = country.name,
                flagEmoji = flagForCountry(country.id),
                lenderCount = loans.count { it.countryId == country.id }
            )
        }.sortedBy { it.name }
    }

    /**
     * Rebuilds the whole sorted country list on each call and returns null when the id is not in
     * the catalog.
     */
    fun getCountry(countryId: String): Country? {
        return getCountries().firstOrNull { it.id == countryId }
    }

    /**
     * A null filter field lets every loan through. A set maxRate keeps loans whose upper rate
     * rateTo is at most that value, and a set minAmount keeps loans whose maxAmount reaches it;
     * loans missing that value are dropped. For example, with minAmount 5000 a loan with maxAmount
     * 3000 or none is dropped and one with 10000 stays, so catalog placeholders, which carry no
     * amounts, drop out whenever a filter is set.
     */
    fun getLoansByCountry(countryId: String, filter: LoanFilter = LoanFilter()): List<LoanProduct> {
        return loans
            .filter { it.countryId == countryId }
            .filter {
                val maxRate = filter.maxRate
                if (maxRate == null) {
                    true
                } else {
                    val loanRate = it.rateTo
                    loanRate != null && loanRate <= maxRate
                }
            }
            .filter {
                val minAmount = filter.minAmount
                if (minAmount == null) {
                    true
                } else {
                    val loanMaxAmount = it.maxAmount
                    loanMaxAmount != null && loanMaxAmount >= minAmount
                }
            }
    }

    fun getLoan(loanId: String): LoanProduct? {
        return loans.firstOrNull { it.id == loanId }
    }

    /**
     * Blank queries return nothing rather than every loan. Otherwise the trimmed, lowercased query
     * is matched as a substring of the title, lender name or country name, so "pol" matches every
     * loan whose country name contains "Pol".
     */
    fun search(query: String): List<LoanProduct> {
        if (query.isBlank()) return emptyList()
        val normalizedQuery = query.trim().lowercase()
        return loans.filter {
            it.title.lowercase().contains(normalizedQuery) ||
                it.lenderName.lowercase().contains(normalizedQuery) ||
                it.countryName.lowercase().contains(normalizedQuery)
        }
    }

    /**
     * Parses each country's id, name, labels and lender names in file order; getJSONArray and
     * getString throw if a field is absent.
     */
    private fun loadCatalogCountries(context: Context): List<CatalogCountry> {
        val array = catalogRoot.getJSONArray("countries")
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.getJSONObject(index)
                val lendersArray = item.getJSONArray("lenders")
                val lenders = buildList {
                    for (lenderIndex in 0 until lendersArray.length()) {
                        add(lendersArray.getString(lenderIndex))
                    }
                }
                add(
                    CatalogCountry(
                        id = item.getString("id"),
                        name = item.getString("name"),
                        flagEmoji = item.getString("flag_emoji"),
                        citizensLabel = item.getString("citizens_label"),
                        lenders = lenders
                    )
                )
            }
        }
    }

    /**
     * Required fields use getString and getStringList, which throw when absent. Numeric fields go
     * through optNullableInt and optNullableDouble, so a missing or null value becomes null, and a
     * blank or missing product_type also becomes null.
     */
    private fun loadLoans(context: Context, fileName: String): List<LoanProduct> {
        val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        return buildList {
            for (index in 0 until array.length()) {
                val item = array.getJSONObject(index)
                add(
                    LoanProduct(
                        id = item.getString("id"),
                        countryId = item.getString("country_id"),
                        countryName = item.getString("country_name"),
                        currencyCode = item.getString("currency_code"),
                        lenderName = item.getString("lender_name"),
                        title = item.getString("title"),
                        summary = item.getString("summary"),
                        minAmount = item.optNullableInt("min_amount"),
                        maxAmount = item.optNullableInt("max_amount"),
                        minTermDays = item.optNullableInt("min_term_days"),
                        maxTermDays = item.optNullableInt("max_term_days"),
                        rateFrom = item.optNullableDouble("rate_from"),
                        rateTo = item.optNullableDouble("rate_to"),
                        lastUpdated = item.getString("last_updated"),
                        sourceName = item.getString("source_name"),
                        sourceUrl = item.getString("source_url"),
                        externalLabel = item.getString("external_label"),
                        externalUrl = item.getString("external_url"),
                        productType = item.optString("product_type").ifBlank { null },
                        repaymentOptions = item.getStringList("repayment_options"),
                        borrowerRequirements = item.getStringList("borrower_requirements"),
                        requiredDocuments = item.getStringList("required_documents"),
                        payoutMethods = item.getStringList("payout_methods"),
                        repaymentMethods = item.getStringList("repayment_methods"),
                        processingNotes = item.getStringList("processing_notes"),
                        disclaimer = item.getString("disclaimer")
                    )
                )
            }
        }
    }

    /**
     * Creates one placeholder loan per catalog lender, with no amounts, terms or rates and with
     * empty lists. Its id joins the country id and the slugified lender name, so "poland" and
     * "Smart Pozyczka" give "poland_smart-pozyczka"; unlike the review link, the id ignores
     * reviewSlugOverrides.
     */
    private fun buildCatalogLoans(countries: List<CatalogCountry>): List<LoanProduct> {
        return countries.flatMap { country ->
            country.lenders.map { lenderName ->
                val reviewUrl = buildReviewUrl(country.id, lenderName)
                LoanProduct(
                    id = "${country.id}_${slugify(lenderName)}",
                    countryId = country.id,
                    countryName = country.name,
                    currencyCode = currencyForCountry(country.id),
                    lenderName = lenderName,
                    title = lenderName,
                    summary = "Loan review listed in the Brightfield Lending catalog.",
                    minAmount = null,
                    maxAmount = null,
                    minTermDays = null,
                    maxTermDays = null,
                    rateFrom = null,
                    rateTo = null,
                    lastUpdated = "2026-07-26",
                    sourceName = "BRIGHTFIELD LENDING",
                    sourceUrl = reviewUrl,
                    externalLabel = "VIEW OFFER DETAILS",
                    externalUrl = reviewUrl,
                    productType = "Catalog review",
                    repaymentOptions = emptyList(),
                    borrowerRequirements = emptyList(),
                    requiredDocuments = emptyList(),
                    payoutMethods = emptyList(),
                    repaymentMethods = emptyList(),
                    processingNotes = emptyList(),
                    disclaimer = "Review current terms and eligibility on the linked page before applying."
                )
            }
        }
    }

    // Curated entries replace catalog entries with the same key; curated entries unknown to the catalog are appended.
    private fun mergeCatalogWithCuratedLoans(
        catalogLoans: List<LoanProduct>,
        curatedLoans: List<LoanProduct>
    ): List<LoanProduct> {
        // associateBy keeps the last curated loan when a key repeats.
        val curatedByKey = curatedLoans.associateBy { loanKey(it.countryId, it.lenderName) }
        // Keeps catalog order, swapping each catalog loan for its curated match when one exists.
        val merged = catalogLoans.map { catalogLoan ->
            curatedByKey[loanKey(catalogLoan.countryId, catalogLoan.lenderName)] ?: catalogLoan
        }
        val catalogKeys = catalogLoans.map { loanKey(it.countryId, it.lenderName) }.toSet()
        // Curated loans outside the catalog are appended in file order without deduplication, so
        // two of them sharing a key both stay.
        val extraCurated = curatedLoans.filterNot { catalogKeys.contains(loanKey(it.countryId, it.lenderName)) }
        return merged + extraCurated
    }

    /**
     * Called from the first property initializer; the parsed root is stored only for
     * loadCatalogCountries to read.
     */
    private fun readCatalogRoot(context: Context): JSONObject {
        val json = context.assets.open("globalpaydayloans-catalog.json").bufferedReader().use { it.readText() }
        return JSONObject(json)
    }
}

// Lenders whose review page slug is not derivable via slugify (percent-encoded diacritics).
private val reviewSlugOverrides = mapOf(
    "Szybka Gotowka" to "szybka-got%C3%B3wka",
    "Smart Pozyczka" to "smart-po%C5%BCyczka",
    "Fiesta Credito" to "fiesta-cr%C3%A9dito",
)

/**
 * Builds a case-insensitive match key and also trims the lender name, so "Poland" with " Smart
 * Pozyczka " gives "poland|smart pozyczka".
 */
private fun loanKey(countryId: String, lenderName: String): String {
    return "${countryId.lowercase()}|${lenderName.trim().lowercase()}"
}

/**
 * Turns underscores in the country id into hyphens, so "czech_republic" becomes "czech-republic".
 * It uses the override slug when the lender name equals a map key exactly, and slugify otherwise.
 */
private fun buildReviewUrl(countryId: String, lenderName: String): String {
    val countrySlug = countryId.replace('_', '-')
    val lenderSlug = reviewSlugOverrides[lenderName] ?: slugify(lenderName)
    return "https://reviews.example/loans-for-$countrySlug-citizens/$lenderSlug"
}

/**
 * Lowercases the value, turns each run of characters other than letters and decimal digits into
 * one hyphen, then strips hyphens at the ends, so " A&B Loans! " gives "a-b-loans". Accented
 * letters count as letters and stay as they are.
 */
private fun slugify(value: String): String {
    return value.trim()
        .lowercase()
        .replace(Regex("[^\\p{L}\\p{Nd}]+"), "-")
        .trim('-')
}

/**
 * Ids must match these lowercase, underscored spellings exactly; any other id takes the else
 * value.
 */
private fun currencyForCountry(countryId: String): String =
    when (countryId) {
        "kazakhstan" -> "KZT"
        "uzbekistan" -> "UZS"
        "mexico" -> "MXN"
        "poland" -> "PLN"
        "russia" -> "RUB"
        "czech_republic" -> "CZK"
        "colombia" -> "COP"
        "ukraine" -> "UAH"
        "usa" -> "USD"
        "india" -> "INR"
        "spain" -> "EUR"
        "sri_lanka" -> "LKR"
        "viet_nam" -> "VND"
        "romania" -> "RON"
        "philippines" -> "PHP"
        else -> ""
    }

/**
 * Covers the same ids as currencyForCountry; getCountries takes its flag from here rather than
 * from the catalog's flag_emoji.
 */
private fun flagForCountry(countryId: String): String =
    when (countryId) {
        "kazakhstan" -> "🇰🇿"
        "uzbekistan" -> "🇺🇿"
        "mexico" -> "🇲🇽"
        "poland" -> "🇵🇱"
        "russia" -> "🇷🇺"
        "czech_republic" -> "🇨🇿"
        "colombia" -> "🇨🇴"
        "ukraine" -> "🇺🇦"
        "usa" -> "🇺🇸"
        "india" -> "🇮🇳"
        "spain" -> "🇪🇸"
        "sri_lanka" -> "🇱🇰"
        "viet_nam" -> "🇻🇳"
        "romania" -> "🇷🇴"
        "philippines" -> "🇵🇭"
        else -> ""
    }

/**
 * isNull is true both for an absent key and for JSON null, so either case yields null instead of
 * throwing.
 */
private fun JSONObject.optNullableInt(key: String): Int? = if (isNull(key)) null else getInt(key)

private fun JSONObject.optNullableDouble(key: String): Double? = if (isNull(key)) null else getDouble(key)

/**
 * Throws if the key is absent or not an array; an empty array gives an empty list.
 */
private fun JSONObject.getStringList(key: String): List<String> {
    val array = getJSONArray(key)
    return buildList {
        for (index in 0 until array.length()) {
            add(array.getString(index))
        }
    }
}
