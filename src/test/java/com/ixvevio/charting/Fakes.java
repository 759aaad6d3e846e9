package com.ixvevio.charting;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-ins for the chart parts that come in later parts (surface, series, concrete axes): an
 * interface whose methods answer from a map by name (setters write it); unanswered methods return
 * null, false or 0, and every call is recorded.
 */
public final class Fakes {
    public static final class Fake {
        public final Map<String, Object> answers = new HashMap<>();
        public final List<String> calls = new ArrayList<>();
        public final List<Object[]> arguments = new ArrayList<>();
    }

    /**
     * Keyed by the proxy's identity, since hashCode and equals are answered by identity. Entries
     * stay for the life of the class.
     */
    private static final Map<Object, Fake> fakes = new HashMap<>();

    private Fakes() {
    }

    /**
     * Pairs alternate method name and answer. An odd count throws on the last name, and a name
     * that is not a String throws ClassCastException.
     */
    public static <T> T of(Class<T> type, Object... nameValuePairs) {
        final Fake fake = new Fake();
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            fake.answers.put((String) nameValuePairs[i], nameValuePairs[i + 1]);
        }
        final T instance = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            final String name = method.getName();
            // These three are answered before anything is recorded, so storing the proxy in the
            // map adds no calls.
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("toString")) return type.getSimpleName();
            fake.calls.add(name + (args == null ? "" : java.util.Arrays.toString(args)));
            fake.arguments.add(args);
            // setVisibleRange(r) makes getVisibleRange answer r, and setIsPrimaryAxis feeds
            // getIsPrimaryAxis.
            if (name.startsWith("set") && args != null && args.length == 1) {
                // A setter's value is what its getter answers from then on.
                fake.answers.put("get" + name.substring(3), args[0]);
            }
            final Object answer = fake.answers.get(name);
            // A stored answer wins, even for a primitive return. A stored null falls through to
            // the default.
            if (answer != null || !method.getReturnType().isPrimitive()) return answer;
            final Class<?> returnType = method.getReturnType();
            if (returnType == boolean.class) return false;
            if (returnType == void.class) return null;
            if (returnType == float.class) return 0f;
            if (returnType == double.class) return 0d;
            if (returnType == long.class) return 0L;
            // An int return ends here.
            return 0;
        }));
        fakes.put(instance, fake);
        return instance;
    }

    public static Fake fake(Object instance) {
        return fakes.get(instance);
    }
}
