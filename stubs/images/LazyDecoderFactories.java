package images;

import coil3.decode.Decoder;

import java.util.Collections;
import java.util.List;

/** Stand-in for Coil's lazy component list: kind 0 yields the one decoder factory it holds. */
public final class LazyDecoderFactories implements kotlin.jvm.functions.Function0<List<Decoder.Factory>> {
    private final Decoder.Factory factory;
    public final int kind;

    public LazyDecoderFactories(Decoder.Factory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public List<Decoder.Factory> invoke() {
        return Collections.singletonList(factory);
    }
}
