package images;

import coil3.ComponentRegistry;
import coil3.decode.Decoder;
import coil3.intercept.Interceptor;
import coil3.key.Keyer;
import coil3.map.Mapper;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import java.util.List;

/**
 * Stand-in for coil3.ComponentRegistry (its constructor is private), in its constructor's order:
 * interceptors, mappers and keyers (with their data classes), lazy fetcher factories, lazy decoder
 * factories. build() makes the real registry.
 */
public final class Components {
    private final List<?> interceptors;
    private final List<?> mappers;
    private final List<?> keyers;
    private final List<?> fetcherFactories;
    private final List<?> decoderFactories;

    public Components(List<?> interceptors, List<?> mappers, List<?> keyers, List<?> fetcherFactories, List<?> decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetcherFactories = fetcherFactories;
        this.decoderFactories = decoderFactories;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ComponentRegistry build() {
        ComponentRegistry.Builder builder = new ComponentRegistry.Builder();
        for (Object interceptor : interceptors) builder.add((Interceptor) interceptor);
        for (Object mapper : mappers) builder.add((Mapper) ((Pair) mapper).getFirst(), (KClass) ((Pair) mapper).getSecond());
        for (Object keyer : keyers) builder.add((Keyer) ((Pair) keyer).getFirst(), (KClass) ((Pair) keyer).getSecond());
        for (Object factories : fetcherFactories) builder.addFetcherFactories((Function0) factories);
        for (Object factories : decoderFactories) builder.addDecoderFactories((Function0<List<Decoder.Factory>>) factories);
        return builder.build();
    }
}
