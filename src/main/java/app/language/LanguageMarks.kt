package app.language

import androidx.compose.ui.graphics.Color
import java.util.Locale

/** Badge color and name of each app language, keyed by normalized language code. */
object LanguageMarks {
    class Mark(val color: Color, val label: String)

    private fun mark(argb: Long, label: String) = Mark(Color(argb shl 32), label)

    val marks: Map<String, Mark> = mapOf(
        "en" to mark(0xFF1E88E5, "English"),
        "ru" to mark(0xFFC62828, "Russian"),
        "de" to mark(0xFFFB8C00, "German"),
        "es" to mark(0xFFC2185B, "Spanish"),
        "fr" to mark(0xFF5E35B1, "French"),
        "it" to mark(0xFF2E7D32, "Italian"),
        "nl" to mark(0xFFEF6C00, "Dutch"),
        "id" to mark(0xFF00897B, "Indonesian"),
    )

    /** Lowercase with '_' for '-', and the legacy "in" as "id". */
    fun normalize(code: String): String {
        val c = code.trim().lowercase(Locale.ROOT).replace('-', '_')
        return if (c == "in") "id" else c
    }
}
