package o

/** Hears a tap on a leaderboard row. */
fun interface OnItemClickListener {
    fun onItemClick(item: LeaderboardItem)
}
