package ads.mediation;

/** Stand-in for the ads SDK's video options (play-services-ads is not served here); SettingsState only keeps a reference to one. */
public final class VideoOptions {
}
