package app.parcel;

import ads.mediation.VideoOptions;

public final class SettingsState {
    public boolean enabled;
    public int width;
    public int height;
    public boolean visible;
    public int count;
    public VideoOptions mode;
    public boolean locked;

    public SettingsState() {
    }

    /**
     * Copies every field. The mode reference is copied, so both instances share one VideoOptions object.
     */
    public SettingsState(SettingsState settings) {
        this.enabled = settings.enabled;
        this.width = settings.width;
        this.height = settings.height;
        this.visible = settings.visible;
        this.count = settings.count;
        this.mode = settings.mode;
        this.locked = settings.locked;
    }
}
