package factory;

/** Supplies one dependency of an AssembledService. */
public interface DependencyFactory {
    Object get();
}
