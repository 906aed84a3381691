package ranks

import com.belrorex.iconify2.R

/** The user ranks earned by viewing icons. */
object RankTable {
  /**
   * View thresholds to rank titles, ascending. Below the first threshold the user holds
   * R.string.rank_lowest; past the last there is no next rank.
   */
  val ranks: Map<Int, Int> =
    linkedMapOf(
      10 to R.string.rank_viewer,
      50 to R.string.rank_explorer,
      100 to R.string.rank_collector,
      250 to R.string.rank_connoisseur,
    )
}
