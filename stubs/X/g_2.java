package X;

import androidx.room.RoomOpenDelegate;

/** Stand-in for androidx.room.RoomOpenDelegate(Marker) under its shrunk name. */
public abstract class g_2 extends RoomOpenDelegate {
    protected g_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
