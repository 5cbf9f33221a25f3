/*
 * Builds the fixed list of languages offered in the app. Each entry pairs a locale code with its
 * display name, read through the given Context, and a flag drawable.
 */
package itech.pdfreader.editor.creator.viewmodel

import android.content.Context

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.model.LanguageModel

import java.util.ArrayList

import javax.inject.Inject

class LanguageRepository @Inject constructor() {

    /**
     * Creates a new list on every call, in this fixed order: English, Hindi, Portuguese, Spanish,
     * German, French, Indonesian, Korean. The names come from string resources, so they follow the
     * Context's current locale.
     */
    fun getLanguagesList(context: Context): ArrayList<LanguageModel> {
        val languages: ArrayList<LanguageModel> = ArrayList()

        languages.add(
            LanguageModel(
                "en",
                context.getString(R.string.english),
                R.drawable.english
            )
        )
        languages.add(
            LanguageModel(
                "hi",
                context.getString(R.string.hindi),
                R.drawable.hindi
            )
        )
        languages.add(
            LanguageModel(
                "pt",
                context.getString(R.string.portuguese),
                R.drawable.portuguese
            )
        )
        languages.add(
            LanguageModel(
                "es",
                context.getString(R.string.spanish),
                R.drawable.spanish
            )
        )
        languages.add(
            LanguageModel(
                "de",
                context.getString(R.string.german),
                R.drawable.german
            )
        )
        languages.add(
            LanguageModel(
                "fr",
                context.getString(R.string.french),
                R.drawable.french
            )
        )
        // "in" is the legacy ISO code for Indonesian, which java.util.Locale has long used in
        // place of "id".
        languages.add(
            LanguageModel(
                "in",
                context.getString(R.string.indonesian),
                R.drawable.indonesian
            )
        )
        languages.add(
            LanguageModel(
                "ko",
                context.getString(R.string.korean),
                R.drawable.korean
            )
        )

        return languages
    }
}
