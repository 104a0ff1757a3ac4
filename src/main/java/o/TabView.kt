package o

/** The screen a TabPresenter is made for (o.PresenterFactory.getTabPresenter). */
interface TabView
