package app.parcel;

import t1.p_2;

public final class SettingsState {
    public boolean enabled;
    public int width;
    public int height;
    public boolean visible;
    public int count;
    public p_2 mode;
    public boolean locked;

    public SettingsState() {
    }

    /**
     * Copies every field. The mode reference is copied, so both instances share one p_2 object.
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
