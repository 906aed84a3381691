package a1;

import coil3.decode.Decoder;

import java.util.Collections;
import java.util.List;

/** Stand-in for Coil's shrunk lazy component list: kind 0 yields the one decoder factory it holds. */
public final class c_2 implements kotlin.jvm.functions.Function0<List<Decoder.Factory>> {
    private final Decoder.Factory factory;
    public final int kind;

    public c_2(Decoder.Factory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public List<Decoder.Factory> invoke() {
        return Collections.singletonList(factory);
    }
}
