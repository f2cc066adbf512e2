package cities

/** One line of the bundled city list: name, alternate names, country code, position, population, GeoNames feature code. */
class City(
    @JvmField val name: String,
    @JvmField val names: List<String>,
    @JvmField val country: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val population: Int,
    @JvmField val featureCode: String,
)
