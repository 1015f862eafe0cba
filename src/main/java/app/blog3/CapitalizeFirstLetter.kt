package app.blog3

import java.util.Locale

/**
 * Capitalize first letter of a string
 */
fun CharSequence.capitalizeFirstLetter(): String {
    var displayerName = this.toString()
    if (this.isNotEmpty()) {
        val firstChar = get(0)
        var firstCharString: String
        if (firstChar.isLowerCase()) {
            // Lowercase: convert to uppercase
            firstCharString = firstChar.toString().uppercase(Locale.getDefault())
            // Some characters uppercase to more than one character, for example 'ß' to "SS"; only
            // the first is kept upper and the rest are lowercased, giving "Ss".
            if (firstCharString.length > 1) {
                // U+0149 keeps its full uppercase form
                if (firstChar != '\u0149') {
                    firstCharString = "${firstCharString[0]}${firstCharString.substring(1).lowercase()}"
                }
            } else if (firstCharString == firstChar.toString().uppercase()) {
                // Use titlecase if the default locale uppercases like the root locale
                firstCharString = firstChar.titlecaseChar().toString()
            }
        } else {
            // Already uppercase or not a letter
            firstCharString = firstChar.toString()
        }
        // Only the first character changes; the rest of the text is kept as given.
        displayerName = "$firstCharString${substring(1)}"
    }
    return displayerName
}
