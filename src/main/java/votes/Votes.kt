package votes

import android.content.Context

/** The up and down votes stored for an icon name in the "Votes" preferences. */
fun countVotes(context: Context, name: String): Pair<Int, Int> {
    val votes = context.getSharedPreferences("Votes", Context.MODE_PRIVATE)
    return Pair(votes.getInt("up_$name", 0), votes.getInt("down_$name", 0))
}

object VoteHelper {
    /** Counts a cast vote in the "Achievements" preferences. */
    @JvmStatic
    fun onVoted(context: Context, name: String) {
        val achievements = context.getSharedPreferences("Achievements", Context.MODE_PRIVATE)
        achievements.edit().putInt("votes", achievements.getInt("votes", 0) + 1).apply()
    }
}
