// Stand-in for kotlin.ranges.coerceIn under the app's name.
package app.util

fun buildColor(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
