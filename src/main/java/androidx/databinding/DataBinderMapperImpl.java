package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler would generate it: it hands the
 * app's data-bound layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one merged, so only the layouts it knows resolve to
        // bindings.
        addMapper(new com.selbelor.shrigurugranthsahibji.DataBinderMapperImpl());
    }
}
