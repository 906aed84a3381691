/*
 * Image formats an icon can have, each carrying its lowercase file extension.
 */
package app.icons;

public enum IconFormat {
    PNG("png"),
    WEBP("webp"),
    GIF("gif");

    public final String extension;

    IconFormat(String extension) {
        this.extension = extension;
    }
}
