/*
 * Three horizontal text alignments: left, right and centered.
 */
package app.text;

public enum TextAlignment {
	LEFT_ALIGN,
	RIGHT_ALIGN,
	CENTER
}
