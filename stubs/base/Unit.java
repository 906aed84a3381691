package base;

/** Stand-in for kotlin.Unit under the name the UI handlers use: the one "no value" result. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
