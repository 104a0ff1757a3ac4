package o

/**
 * What the GIF search bar shows and where its actions go: the subtitle's value (the searched text)
 * and the item that the first action acts on.
 */
class GifSearchBarViewModel(val subtitleValue: String?, val item: Any?, val listener: Listener?) {

    interface Listener {
        fun onFirstActionClick(item: Any?)

        fun onSecondActionClick()
    }
}
