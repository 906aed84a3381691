package J1;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable under its shrunk name. */
public abstract class a_2 extends AbstractSafeParcelable {
}
