/*
 * Holds four immutable left, top, right and bottom values.
 */
package o

class Padding(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
)
