package o

/** The request center's page, as its presenter names it: the first commit's carousel page. */
typealias RequestCenterVM = app.RequestCarouselViewModel
