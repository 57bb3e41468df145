package suppression;

import java.lang.reflect.Method;

/**
 * Holds Throwable.addSuppressed, looked up by reflection as it might not exist.
 */
public abstract class SuppressedMethodHolder {
    /**
     * Null when Throwable has no public addSuppressed(Throwable), so callers must check it before
     * invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method found = null;
        // Matches on both the name and a single Throwable parameter, and keeps the first such
        // method.
        for (Method method : methods) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1 && parameterTypes[0] == Throwable.class) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;

        // getSuppressed is searched for as well, but the result is not kept
        int index = 0;
        while (index < methods.length && !methods[index].getName().equals("getSuppressed")) {
            index++;
        }
    }
}
