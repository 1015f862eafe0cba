/*
 * Holds one public static, non-final int field that any code may reassign.
 */
package app.ids2;

public abstract class ViewIds {
	public static int view_tree_lifecycle_owner = 2131362933;
}
