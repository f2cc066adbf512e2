package weather

/** A weather failure whose message is shown to the user as it is. */
class WeatherException(message: String) : Exception(message)
