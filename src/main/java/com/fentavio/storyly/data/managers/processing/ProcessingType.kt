package com.fentavio.storyly.data.managers.processing

/** What a processing request processes: the stories' data, or the shoppable groups' products. */
enum class ProcessingType { StorylyData, ShoppableProducts }
