package o

/** The empty chat list's paged animation: who hears which page it shows. */
interface PagerAnimation {

    interface PagerListener {
        fun onPageSelected(position: Int)
    }
}
