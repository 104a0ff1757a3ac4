package o

/** An analytics event's chat channel: its url. */
data class ChannelInfo(val channelUrl: String)
