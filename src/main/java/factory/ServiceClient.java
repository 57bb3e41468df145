package factory;

/** Client part of an AssembledService. */
public final class ServiceClient {
}
