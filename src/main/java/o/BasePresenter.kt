package o

/** A bottom sheet's presenter over its page model T (the sheets' BaseViewModel). */
typealias BasePresenter<T> = BaseViewModel<T>
