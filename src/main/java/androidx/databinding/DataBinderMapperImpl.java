package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper
 * (com.app.tgtg.DataBinderMapperImpl), which itself adds the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.tgtg.DataBinderMapperImpl());
    }
}
