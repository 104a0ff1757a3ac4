package common

/** An event a page's presenter hands its fragment: what happened (type) and what it carries. */
class PageEvent(val type: Int, val data: Any? = null)
