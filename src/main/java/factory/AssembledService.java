package factory;

/** Service made by MultiTypeHolder.create() from its three parts. */
public final class AssembledService {
    public AssembledService(ServiceCore core, ServiceSettings settings, ServiceClient client) {
    }
}
