/*
 * Serves the country list from the local DAO cache and calls the remote API only when a refresh is
 * forced or the cache is null or empty. A successful fetch replaces the stored rows, and the
 * result is then re-read from the DAO. The suggested function builds on all() by matching the
 * device locale's region.
 */
package app.dravetia.data.repository2

import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.Country
import app.dravetia.data.dao.CountryDao
import app.dravetia.data.remote.CountryApi
import common.extensions.toRepositoryMessage
import java.util.Locale

class CountryRepository(val countryDao: CountryDao, val countryService: CountryApi){

    suspend fun all(forceRefresh: Boolean): RepositoryResponse<List<Country>>{
        var cache = countryDao.getCountries()
        // The cache is used only when no refresh is forced and at least one row is stored.
        return if(!forceRefresh && !cache.isNullOrEmpty()){
            RepositoryResponse(cache)
        }else{
            try {
                var response = countryService.getCountries()
                if(response.isSuccessful){
                    // A null body stores an empty list, so the next call finds an empty cache and
                    // fetches again.
                    countryDao.replaceCountries(response.body() ?: listOf())
                    // Re-reading makes the result match what the DAO actually stored.
                    cache = countryDao.getCountries()
                    RepositoryResponse(cache)
                }else{
                    RepositoryResponse(response.toRepositoryMessage(R.string.countries_all_failed, true))
                }
            }
            catch (e: Exception){
                // Thrown exceptions are mapped to the same blocking failure message.
                RepositoryResponse(RepositoryMessage(messageStringRes = R.string.countries_all_failed,
                    blocking = true))
            }
        }
    }

    suspend fun suggested(forceRefresh: Boolean): Country?{
        // For example, locale en_US gives "us". It is compared as-is, so only lowercase codes
        // match.
        var countryCode = Locale.getDefault().country.lowercase(Locale.getDefault())
        var countries = all(forceRefresh).data
        // Returns null when the fetch failed or no code matches.
        return countries?.firstOrNull { it.code == countryCode }
    }
}
