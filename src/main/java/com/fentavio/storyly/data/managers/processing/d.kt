package com.fentavio.storyly.data.managers.processing

/** Where a processing request stands. */
enum class d { Waiting, Processing, Done }
