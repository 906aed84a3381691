package callback;

/** Marks the activity that hosts the home screen and lends it its window metrics. */
public interface WindowUtilsCallback {
}
