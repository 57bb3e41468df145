package callbacks;

/**
 * Row click: the index of the tapped item.
 */
public interface ItemClickListener {
    void selectItem(int index);
}
