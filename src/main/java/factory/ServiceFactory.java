package factory;

/** Builds a new service on each call. */
public interface ServiceFactory {
    Object create();
}
