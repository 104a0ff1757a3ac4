/*
 * Supplies this module's data-binding lookups, which hold no layouts and a single binding id, and
 * lists the base adapters' mapper as a dependency for the data-binding runtime. Because the tables
 * are empty, layout lookups fall back to 0 or null.
 */
package com.garmeza.feature.downloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredLayouts;

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so get returns its default 0 for any id and the tag test never runs; the
    // method returns null.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      Object binding = (Object)view.getTag();
      if (binding == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      if (tagRequiredLayouts.get(layoutId) <= 0) {
        return null;
      } else {
        Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        } else {
          return null;
        }
      }
    } else {
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      // The map is empty, so any tag yields 0.
      Integer tmpVal = (Integer)LayoutIds.layoutIdMap.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name, "_all"; other ids give null.
    String tmpVal = (String)BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(1);
    // The base adapters' mapper is listed so that its bindings are searched as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  static class BrIds {
    static final SparseArray<String> brIdNames = new SparseArray(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  static class LayoutIds {
    static final HashMap<String, Integer> layoutIdMap = new HashMap(0);
  }
}
