/*
 * Built with string templates, so a null argument becomes the text null: concat(null, "x") gives
 * "nullx".
 */
package formatutil

/** String building the request calls share: a value as text and two joined. */
object StringFormatter {
    @JvmStatic fun formatRawValue(value: String?): String = "$value"
    @JvmStatic fun concat(first: String?, second: String?): String = "$first$second"
}
