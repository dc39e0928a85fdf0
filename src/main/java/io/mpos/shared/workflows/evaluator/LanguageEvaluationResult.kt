/*
 * Holds the outcome of a language choice, where a null locale means no language was picked.
 */
package io.mpos.shared.workflows.evaluator

import java.util.Locale

data class LanguageEvaluationResult(val selectedLanguage: Locale?) {

    fun wasLanguageSelected() : Boolean {
        return selectedLanguage != null
    }
}
