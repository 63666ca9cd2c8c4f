/*
 * Returns the same tabs_scrolling_color resource color for every position, read through
 * ColorCompat from the application context.
 */
package unnamed;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.R;

public class TabColorProvider implements IndexMapper {
    final Arxikh activity;

    public TabColorProvider(Arxikh activity) {
        this.activity = activity;
    }

    @Override
    public int mapPosition(int position) {
        return ColorCompat.getColor(this.activity.getApplicationContext(), R.color.tabs_scrolling_color);
    }
}
