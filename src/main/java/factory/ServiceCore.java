package factory;

/** Core part of an AssembledService. */
public final class ServiceCore {
}
