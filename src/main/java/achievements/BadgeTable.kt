package achievements

import com.belrorex.iconify2.R

/** Badges for viewing icons: the number of views that earns each, to its message. */
object BadgeTable {
    val viewBadges: Map<Int, Int> = linkedMapOf(
        1 to R.string.badge_first_view,
        10 to R.string.badge_ten_views,
        50 to R.string.badge_fifty_views,
        100 to R.string.badge_hundred_views,
    )
}
