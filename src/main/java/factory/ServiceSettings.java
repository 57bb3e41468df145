package factory;

/** Settings part of an AssembledService. */
public final class ServiceSettings {
}
