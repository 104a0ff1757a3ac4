package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil creates: the app module's mapper and,
 * through its dependencies, those of the libraries whose layouts it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.dream11.DataBinderMapperImpl());
    }
}
