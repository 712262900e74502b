/*
 * Holds four float values as an immutable, serializable record that compares by value.
 */
package unnamed

import java.io.Serializable

data class Spread(
        val min_favorite: Float,
        val min_points: Float,
        val max_favorite: Float,
        val max_points: Float
) : Serializable {

    /**
     * Lists all four fields in the order they are declared.
     */
    override fun toString(): String =
            "Spread(min_favorite=$min_favorite, min_points=$min_points, max_favorite=$max_favorite, max_points=$max_points )"
}
