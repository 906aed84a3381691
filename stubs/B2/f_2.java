package B2;

/**
 * Stand-in for kotlin.NotImplementedError under its shrunk name (the library's class is final):
 * the error thrown where an override that must be written is missing.
 */
public class f_2 extends Error {
    public f_2(String message) {
        super(message);
    }
}
