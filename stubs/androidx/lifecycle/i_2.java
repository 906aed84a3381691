package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.EmptyActivityLifecycleCallbacks under its shrunk name: activity
 * callbacks that do nothing unless overridden.
 */
public class i_2 extends EmptyActivityLifecycleCallbacks {
}
