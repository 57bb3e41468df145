/*
 * Holds the CategoryFragment, the Boolean photo flag and the int position given at construction;
 * CategoryFragment builds one with isPhoto and 0 for its ListLoader.
 */
package app.ads;

import app.listener.LoadListener;

public final class CategoryLoadCallback implements LoadListener {
    public final int position;
    public final CategoryFragment category;
    public final Boolean flag;

    public CategoryLoadCallback(CategoryFragment categoryFragment, Boolean bool, int i) {
        this.position = i;
        this.category = categoryFragment;
        this.flag = bool;
    }
}
