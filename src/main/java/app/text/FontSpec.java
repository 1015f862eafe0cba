/*
 * Immutable font description; the fontSize argument is accepted but not kept.
 */
package app.text;

public final class FontSpec
{
	public final String fontFamily, fontStyle, fontName;

	public FontSpec(String fontFamily, String fontName, String fontStyle, float fontSize)
	 {
		 this.fontFamily = fontFamily;
		 this.fontStyle = fontStyle;
		 this.fontName = fontName;
	 }
}
