package weather

import android.content.Context
import cities.City

/**
 * The bundled city list (asset `cities.tsv`, tab-separated: name, alternate names joined by commas, country code,
 * latitude, longitude, population, feature code; `#` starts a comment line). [find] matches a query against the
 * names, case-insensitively, and prefers the most populous match.
 */
object CityList {
    const val ASSET = "cities.tsv"

    @Volatile private var cities: List<City>? = null

    private fun load(context: Context): List<City> = cities ?: synchronized(this) {
        cities ?: context.assets.open(ASSET).bufferedReader().useLines { lines ->
            lines.filter { !it.startsWith("#") && it.isNotBlank() }.map(::parse).toList()
        }.also { cities = it }
    }

    private fun parse(line: String): City {
        val fields = line.split('\t')
        return City(
            fields[0], fields[1].split(',').filter { it.isNotEmpty() }, fields[2],
            fields[3].toDouble(), fields[4].toDouble(), fields[5].toInt(), fields[6],
        )
    }

    /** The best city for [query], or null when none matches. Throws when the list cannot be read. */
    @JvmStatic
    fun find(context: Context, query: String): City? {
        val wanted = query.trim()
        if (wanted.isEmpty()) return null
        val all = load(context)
        val exact = all.filter { city -> city.name.equals(wanted, true) || city.names.any { it.equals(wanted, true) } }
        val matches = exact.ifEmpty {
            all.filter { city -> city.name.startsWith(wanted, true) || city.names.any { it.startsWith(wanted, true) } }
        }
        return matches.maxByOrNull { it.population }
    }
}
