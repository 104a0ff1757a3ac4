package o

/** Value of an analytics event property: the contest share's source ("ContestShareSource"). */
data class ContestShareSourceValue(val value: String)
