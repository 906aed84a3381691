package lang;

/** Stand-in for kotlin.Unit as the DAO code names it; INSTANCE is Kotlin's own. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
