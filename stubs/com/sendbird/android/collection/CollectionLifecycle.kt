// Stand-in for the chat SDK's collection lifecycle (the SDK's core is not in this source): made,
// starting, its cache result given, started (live), disposed.
package com.sendbird.android.collection

enum class CollectionLifecycle {
  CREATED,
  INITIALIZE_STARTED,
  INITIALIZED_CACHE,
  INITIALIZED,
  DISPOSED;

  /** Whether initialize was called (and the collection isn't disposed). */
  fun initializeStarted(): Boolean = this == INITIALIZE_STARTED || this == INITIALIZED_CACHE || this == INITIALIZED

  /** Whether the cache result was given (and the collection isn't disposed). */
  fun initializeCache(): Boolean = this == INITIALIZED_CACHE || this == INITIALIZED

  /** Whether initialize finished (and the collection isn't disposed). */
  fun initializeDone(): Boolean = this == INITIALIZED
}
