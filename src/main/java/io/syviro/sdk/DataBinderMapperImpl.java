/*
 * Maps data-binding layouts and BR ids for the SDK module. It resolves no layout and turns BR ids
 * into their names through a lookup that is filled lazily. collectDependencies hands the remaining
 * work to the base adapters' mapper.
 */
package io.syviro.sdk;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's mapper. The SDK has no data-binding layouts of its own, so it binds no layout and only
 * names its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns null for every layout id, so this mapper binds no view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put into sKeys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on the first use of sKeys, so the ten names are filled
   * only once a BR id is converted.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.onItemClickListener, "onItemClickListener");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.headerText, "headerText");
      sKeys.put(BR.timeString, "timeString");
      sKeys.put(BR.decorationDrawable, "decorationDrawable");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.distanceText, "distanceText");
      sKeys.put(BR.model, "model");
    }
  }
}
