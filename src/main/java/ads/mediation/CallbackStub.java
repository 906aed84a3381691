/*
 * Abstract local Binder base for callback objects; it registers itself with a null descriptor.
 */
package ads.mediation;

public abstract class CallbackStub extends BaseStub implements IRemoteCallback
{
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected CallbackStub() {
        super(null);
    }

}
