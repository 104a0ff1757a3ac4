package o

/** The state a bottom sheet's page binds (a NewBottomSheetFragment's page VM). */
interface PageVM
