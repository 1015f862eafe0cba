/*
 * Immutable glyph entry holding a character, its shape groups, size, key and label; the xAdvance
 * argument is accepted but not stored.
 */
package app.text;

import com.airbnb.lottie.model.content.ShapeGroup;

import app.text.StringUtils;

import java.util.List;

public final class TextLine
{
    public final double size;
    public final char code;
    public final List<ShapeGroup> glyphs;
    public final String key, label;

    public TextLine(List<ShapeGroup> glyphs, char code, double xAdvance, double size, String key, String label)
    {
		this.glyphs = glyphs;
		this.code = code;
		this.size = size;
		this.key = key;
		this.label = label;
    }

    public static int hashKey(char code, String fontSpec, String name)
	{
		// Mixes code*31 into the fontSpec hash through StringUtils.combineHash, then adds name's
		// hash, so name must be non-null.
		int hash = StringUtils.combineHash(fontSpec, code * 31, 31);
		return hash + name.hashCode();
    }

	@Override
	public final int hashCode() {
		// Passes label as the font spec and key as the name.
		return hashKey(code, label, key);
	}
}
