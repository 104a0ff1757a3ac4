package com.fentavio.storyly.data.managers.processing

/** Where a processing request stands. */
enum class ProcessingStatus { Waiting, Processing, Done }
