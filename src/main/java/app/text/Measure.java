/*
 * Immutable value holding a label with its measured width and height.
 */
package app.text;

public final class Measure
{
    public final String label;
	public final float width, height;

    public Measure(String label, float width, float height)
    {
        this.height = height;
        this.width = width;
		this.label = label;
    }
}
