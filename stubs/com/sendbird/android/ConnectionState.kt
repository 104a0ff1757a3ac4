// Stand-in for Sendbird's connection state enum (SDK not served); only the states read here.
package com.sendbird.android

enum class ConnectionState {
  CONNECTING,
  OPEN,
  CLOSED
}
