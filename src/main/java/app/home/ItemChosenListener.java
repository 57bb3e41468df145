package app.home;

import java.util.List;

/**
 * CategoryAdapter cell tap: the adapter's list and the index of the tapped item.
 */
public interface ItemChosenListener {
    void onItemChosen(List list, int index);
}
