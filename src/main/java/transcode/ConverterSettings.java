package transcode;

/** Settings held by MultiTypeHolder type 5. */
public final class ConverterSettings {
}
