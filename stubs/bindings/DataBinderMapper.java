package bindings;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.databinding.DataBinderMapper (the databinding runtime is not served here),
 * with the member the app's mapper overrides: collectDependencies, which by default names no other
 * mapper.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
