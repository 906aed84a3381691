package o1;

import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

/** Stand-in for Coil's request extras keys under their shrunk names: a transition factory, f allow hardware. */
public final class j_2 {
    public static final P.e a = new P.e(ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion));
    public static final P.e f = new P.e(ImageRequests_androidKt.getAllowHardware(Extras.Key.Companion));

    private j_2() {}
}
