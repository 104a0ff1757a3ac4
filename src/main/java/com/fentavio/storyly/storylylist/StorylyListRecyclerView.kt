package com.fentavio.storyly.storylylist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The story group list. */
class StorylyListRecyclerView(context: Context) : RecyclerView(context)
