package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the databinding base-adapters mapper (the databinding runtime is not served here):
 * it maps no layouts of its own and depends on no other mapper, so it keeps DataBinderMapper's empty list.
 */
public class DataBinderMapperImpl extends bindings.DataBinderMapper {
}
