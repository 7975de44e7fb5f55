package app.core

/**
 * A store as the round store cards show it: its title, its logo (a dynamic one when it has one,
 * else the plain one, else [fallbackImage]) and the store it opens (none when [uuid] is null).
 */
interface MerchantItem {
    val uuid: String?
    val title: String
    val dynamicImageUrl: String?
    val imageUrl: String?
    val fallbackImage: Int
}
