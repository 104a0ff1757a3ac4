package o

import common.FlowOperationListener

/** The screen that shows the chat list: it carries out the flows the list's banners and taps open. */
interface ChatListView : FlowOperationListener
