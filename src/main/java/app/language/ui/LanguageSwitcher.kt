package app.language.ui

import androidx.compose.runtime.currentComposer

/** languageSwitcher for Kotlin callers, run with the composer that runs now. */
fun LanguageSwitcher(lang: String, altLangCode: String, altLangLabel: String, onLangChange: (String) -> Unit, modifier: ui.Modifier?) =
    LanguageComposablesKt.languageSwitcher(lang, altLangCode, altLangLabel, onLangChange, modifier, currentComposer as runtime.Composer, 0)
