package o

/** The page a view's presenter gives it; screens whose presenter posts no page (the PDF viewer) take it as is. */
interface BaseView
