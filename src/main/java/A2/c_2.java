package A2;

/** The home screen's window callback under its shrunk name. */
public interface c_2 extends callback.WindowUtilsCallback {
}
