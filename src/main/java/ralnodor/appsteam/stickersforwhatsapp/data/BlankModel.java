/*
 * List item with view type 0 whose genre ids are null.
 */
package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.List;

public class BlankModel implements RecyclerItem {
    public int viewType = 0;

    @Override
    public List<Integer> getGenreIds() {
        return null;
    }
}
