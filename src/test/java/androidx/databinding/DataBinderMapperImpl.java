package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Test stand-in for the app's merged mapper (src/main's class of this name): a root tag that a test
 * registered is bound by the test's binder; every other layout goes through the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public static final Map<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS =
            new HashMap<>();

    DataBinderMapperImpl() {
        addMapper(new com.app.dream11.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(view.getTag());
        return binder == null ? super.getDataBinder(component, view, layoutId) : binder.apply(component, view);
    }

    @Override
    public int getLayoutId(String tag) {
        int id = super.getLayoutId(tag);
        if (id != 0 || !BINDERS.containsKey(tag)) return id;
        // A registered root tag ("layout/<name>_0") that the app's mapper doesn't list is the res
        // layout of that name, as bind(view) asks.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(tag.substring(7, tag.lastIndexOf('_')), "layout", app.getPackageName());
    }
}
