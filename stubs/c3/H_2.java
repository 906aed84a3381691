package c3;

/** Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name: a is Default. */
public final class H_2 {
    public static final j3.e a = new j3.e();

    private H_2() {}
}
