package o

import com.app.dream11.chat.models.ChatContestCardSquad

/** The card's first squad (the home side), or null when the list is empty. */
fun List<ChatContestCardSquad>?.firstSquad(): ChatContestCardSquad? = this?.getOrNull(0)

/** The card's second squad, or null when the list holds fewer than two. */
fun List<ChatContestCardSquad>?.secondSquad(): ChatContestCardSquad? = this?.getOrNull(1)
