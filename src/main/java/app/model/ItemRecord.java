package app.model;

import java.util.Objects;

/**
 * An item unlocked by a rewarded ad, keyed by its folder and name.
 */
public final class ItemRecord {
    public final String folder;
    public final String name;

    public ItemRecord(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemRecord && Objects.equals(folder, ((ItemRecord) o).folder)
                && Objects.equals(name, ((ItemRecord) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(folder, name);
    }
}
