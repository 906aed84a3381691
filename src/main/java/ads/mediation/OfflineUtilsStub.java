/*
 * Abstract local Binder base typed as IOfflineUtils, registered with a null descriptor.
 */
package ads.mediation;

public abstract class OfflineUtilsStub extends BaseStub implements IOfflineUtils {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected OfflineUtilsStub() {
        super(null);
    }
}
