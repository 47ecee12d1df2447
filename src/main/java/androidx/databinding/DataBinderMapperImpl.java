package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: it hands every lookup on to the
 * app's own mapper, which in turn collects the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ng.verifyme.agent.DataBinderMapperImpl());
    }
}
