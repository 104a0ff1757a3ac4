// Stand-in: the stories SDK's update sources (not in this source; the SDK is not served), the
// ones its processing steps name.
package com.fentavio.storyly.data.managers.processing

enum class UpdateSource { StorylyData, ClientAutomatedShoppableUpdate }
