package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Test stand-in for the generated binder mapper (the app's is not in the tree): an included
 * layout is bound by whatever binder the test registered for its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final Map<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS =
            new HashMap<>();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(view.getTag());
        return binder == null ? null : binder.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A registered root tag ("layout/<name>_0") is the layout of that name, as bind(view) asks.
        if (!BINDERS.containsKey(tag)) return 0;
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(tag.substring(7, tag.lastIndexOf('_')), "layout", app.getPackageName());
        // A res layout tagged with the app mapper's name for it has no resource of that name; its
        // binder goes by the tag all the same.
        return id != 0 ? id : android.view.View.NO_ID;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
