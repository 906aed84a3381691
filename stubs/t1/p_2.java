package t1;

/** Stand-in for the ads SDK's video options under a shrunk name; SettingsState only keeps a reference to one. */
public final class p_2 {
}
