/*
 * Callback interface with one method for layout results and one for an adapter result.
 */
package app.text;

import java.util.ArrayList;

public interface TextCallback {
	 void onLayout(ColorRes reference, int posiiton, ArrayList formatted, ColorRes keyword);
	 void onResult(adapter.GroupAdapter data, Object type);

}
