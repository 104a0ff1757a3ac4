package o

/** Hears the clicks on the contest-type popup's items (ContestTypeItem.listener). */
interface ContestClickHandler
