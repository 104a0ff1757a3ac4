// Stand-in for the data-binding mapper of the app's downloader feature module (not in the first commit),
// which the app module's mapper lists among its dependencies. None of that module's layouts is in
// this build, so it owns no layout id, tag or binding-variable id and leaves every lookup to the
// other mappers.
package com.garmeza.feature.downloader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
