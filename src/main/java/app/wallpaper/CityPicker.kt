package app.wallpaper

/**
 * The weather city picker's quick choices: the grid shows them six to a row, and a choice is looked up by name
 * (the bundled city list first, then the geocoding service) when picked.
 */
object CityPicker {
    /** Major cities of China with their province, in the order the grid shows them. */
    @JvmField
    val cities: ArrayList<CityChoice> = arrayListOf(
        CityChoice("Beijing", "Beijing"), CityChoice("Shanghai", "Shanghai"), CityChoice("Guangzhou", "Guangdong"),
        CityChoice("Shenzhen", "Guangdong"), CityChoice("Tianjin", "Tianjin"), CityChoice("Chongqing", "Chongqing"),
        CityChoice("Hangzhou", "Zhejiang"), CityChoice("Nanjing", "Jiangsu"), CityChoice("Wuhan", "Hubei"),
        CityChoice("Chengdu", "Sichuan"), CityChoice("Xi'an", "Shaanxi"), CityChoice("Changsha", "Hunan"),
        CityChoice("Zhengzhou", "Henan"), CityChoice("Jinan", "Shandong"), CityChoice("Shenyang", "Liaoning"),
        CityChoice("Harbin", "Heilongjiang"), CityChoice("Kunming", "Yunnan"), CityChoice("Fuzhou", "Fujian"),
    )
}
