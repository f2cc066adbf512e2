package home

/** The Home page itself, as the value of the view model's page (other pages are the settings panel's). */
object MainPage
