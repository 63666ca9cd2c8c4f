package unnamed;

import android.content.Context;

/**
 * Reads a colour resource.
 */
public class ColorCompat {
	public static int getColor(Context context, int id) {
		return context.getResources().getColor(id);
	}
}
