/*
 * Immutable value for one row of the icon_records table, as read and written by IconRecordDao and
 * its adapters. New icons come from the six-argument constructor, which stamps creation and access
 * time and leaves id at 0 for the insert to resolve. copy derives a changed record from an
 * existing one under a bit mask. equals and hashCode cover all eleven fields.
 */
package app.icons;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import runtime.Preconditions;

public final class IconRecord {
    public final long id;
    public final long createdOnDate;
    public final long accessedOnDate;
    public final String name;
    public final String fileName;
    public final IconFormat staticIconType;
    public final IconFormat animatedIconType;
    public final String remotePath;
    public final IconType iconType;
    public final boolean favorite;
    public final boolean shown;

    /**
     * Only name, fileName and remotePath are checked here; the two formats and the icon type are
     * stored as given.
     */
    public IconRecord(long id, long createdOnDate, long accessedOnDate, String name, String fileName, IconFormat staticIconType, IconFormat animatedIconType, String remotePath, IconType iconType, boolean favorite, boolean shown) {
        Preconditions.checkNotNullParameter(name, "name");
        Preconditions.checkNotNullParameter(fileName, "fileName");
        Preconditions.checkNotNullParameter(remotePath, "remotePath");
        this.id = id;
        this.createdOnDate = createdOnDate;
        this.accessedOnDate = accessedOnDate;
        this.name = name;
        this.fileName = fileName;
        this.staticIconType = staticIconType;
        this.animatedIconType = animatedIconType;
        this.remotePath = remotePath;
        this.iconType = iconType;
        this.favorite = favorite;
        this.shown = shown;
    }

    /**
     * Timestamps are in seconds: the current local date-time is converted to epoch seconds with a
     * UTC offset.
     */
    public IconRecord(String name, String fileName, IconFormat staticIconType, IconFormat animatedIconType, String remotePath, IconType iconType) {
        this(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC), name, fileName, staticIconType, animatedIconType, remotePath, iconType);
    }

    // Creation and access dates start from the same timestamp.
    private IconRecord(long now, String name, String fileName, IconFormat staticIconType, IconFormat animatedIconType, String remotePath, IconType iconType) {
        // Id 0 is what the insert statement turns into NULL through nullif, and new icons start
        // neither favourite nor shown.
        this(0, now, now, name, fileName, staticIconType, animatedIconType, remotePath, iconType, false, false);
    }

    /**
     * The record id, creation date, names, formats, path and type always come from v; only the
     * last three fields can change. The argument named id becomes the new accessedOnDate unless
     * mask bit 4 is set, in which case v's accessedOnDate is kept. Bit 512 keeps v.favorite over
     * the favorite argument, and bit 1024 keeps v.shown; otherwise shown becomes true. For
     * example, copy(v, 500, true, 0) gives accessedOnDate 500, favorite true and shown true.
     */
    public static IconRecord copy(IconRecord v, long id, boolean favorite, int mask) {
        if ((mask & 4) != 0) {
            id = v.accessedOnDate;
        }
        if ((mask & 512) != 0) {
            favorite = v.favorite;
        }
        boolean shown = (mask & 1024) != 0 ? v.shown : true;
        // Unlike the constructor, these checks also cover both formats and the icon type.
        Preconditions.checkNotNullParameter(v.name, "name");
        Preconditions.checkNotNullParameter(v.fileName, "fileName");
        Preconditions.checkNotNullParameter(v.staticIconType, "staticIconType");
        Preconditions.checkNotNullParameter(v.animatedIconType, "animatedIconType");
        Preconditions.checkNotNullParameter(v.remotePath, "remotePath");
        Preconditions.checkNotNullParameter(v.iconType, "iconType");

        return new IconRecord(v.id, v.createdOnDate, id, v.name, v.fileName, v.staticIconType, v.animatedIconType, v.remotePath, v.iconType, favorite, shown);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconRecord)) {
            return false;
        }
        IconRecord other = (IconRecord) o;
        if (id != other.id) {
            return false;
        }
        if (createdOnDate != other.createdOnDate) {
            return false;
        }
        if (accessedOnDate != other.accessedOnDate) {
            return false;
        }
        if (!Preconditions.areEqual(name, other.name)) {
            return false;
        }
        if (!Preconditions.areEqual(fileName, other.fileName)) {
            return false;
        }
        if (staticIconType != other.staticIconType) {
            return false;
        }
        if (animatedIconType != other.animatedIconType) {
            return false;
        }
        if (!Preconditions.areEqual(remotePath, other.remotePath)) {
            return false;
        }
        if (iconType != other.iconType) {
            return false;
        }
        if (favorite != other.favorite) {
            return false;
        }
        return shown == other.shown;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value, which is then multiplied by 31, so
        // field order affects the result. It reads the same fields as equals, so equal records
        // hash alike.
        int result = Long.hashCode(id) * 31;
        result = (Long.hashCode(createdOnDate) + result) * 31;
        result = (Long.hashCode(accessedOnDate) + result) * 31;
        result = (name.hashCode() + result) * 31;
        result = (fileName.hashCode() + result) * 31;
        result = (staticIconType.hashCode() + result) * 31;
        result = (animatedIconType.hashCode() + result) * 31;
        result = (remotePath.hashCode() + result) * 31;
        result = (iconType.hashCode() + result) * 31;
        result = (Boolean.hashCode(favorite) + result) * 31;
        return Boolean.hashCode(shown) + result;
    }

    @Override
    public final String toString() {
        return "IconRecord(id=" + id + ", createdOnDate=" + createdOnDate + ", accessedOnDate=" + accessedOnDate + ", name=" + name + ", fileName="
                + fileName + ", staticIconType=" + staticIconType + ", animatedIconType=" + animatedIconType + ", remotePath=" + remotePath + ", iconType=" + iconType
                + ", favorite=" + favorite + ", shown=" + shown + ")";
    }
}
