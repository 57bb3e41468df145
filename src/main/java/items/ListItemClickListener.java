package items;

import java.util.List;

/**
 * List click: the shown list and the index of the tapped item.
 */
public interface ListItemClickListener {
    void onItemClick(List list, int index);
}
