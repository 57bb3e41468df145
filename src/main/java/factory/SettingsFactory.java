package factory;

/** Supplies the settings of an AssembledService. */
public interface SettingsFactory {
    ServiceSettings get();
}
