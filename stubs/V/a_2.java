package V;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.databinding.DataBinderMapper under its shrunk name (the databinding runtime
 * is not served here), with the member the app's mapper overrides: a is collectDependencies, which
 * by default names no other mapper.
 */
public abstract class a_2 {
    public List<a_2> a() {
        return Collections.emptyList();
    }
}
