package images;

import coil3.Extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for coil3.Extras.Builder: values holds the values by key. */
public final class ExtrasBuilder {
    public final Map<Extras.Key<?>, Object> values = new LinkedHashMap<>();
}
