package values;

/** Value source held by MultiTypeHolder type 5. */
public final class ValueSource {
}
