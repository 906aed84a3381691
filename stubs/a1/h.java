package a1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for coil3.Extras.Builder under its shrunk name: a holds the values by P.e key. */
public final class h {
    public final Map<Object, Object> a = new LinkedHashMap<>();
}
