/*
 * Shows a list of items in a bottom sheet dialog through a data-bound RecyclerView. setItems
 * builds a fresh adapter holding the list and its item binding, and onCreateView inflates the
 * layout and keeps the binding. onViewCreated then gives the RecyclerView a linear layout manager,
 * turns off item animation and attaches the current adapter. setItems has to run before the view
 * is created, because the adapter is only handed to the RecyclerView in onViewCreated.
 */
package com.app.dream11.social.ui;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.PopupMenuBinding;

public class PopupMenuBottomSheet<T> extends BottomSheetDialogFragment {
  private PopupMenuBinding binding;
  private BindingRecyclerViewAdapter<T> adapter;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Passing false for attachToRoot leaves adding the root view to the dialog, and the binding is
    // kept so onViewCreated can reach the RecyclerView.
    this.binding = (PopupMenuBinding) DataBindingUtil
        .inflate(layoutInflater, 2131559016, viewGroup, false);
    PopupMenuBinding popupMenuBinding = this.binding;
    return popupMenuBinding != null ? popupMenuBinding.getRoot() : null;
  }

  public final void setItems(List<? extends T> list, ItemBinding<T> itemBinding) {
    Intrinsics.checkNotNullParameter(list, "list");
    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
    // Each call replaces the earlier adapter rather than updating it.
    this.adapter = new BindingRecyclerViewAdapter<>();
    BindingRecyclerViewAdapter<T> itemAdapter = this.adapter;
    if (itemAdapter != null) {
      itemAdapter.setItems((List<T>) list);
    }
    BindingRecyclerViewAdapter<T> itemAdapter2 = this.adapter;
    if (itemAdapter2 != null) {
      itemAdapter2.setItemBinding(itemBinding);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    RecyclerView recyclerView = null;
    RecyclerView layoutTarget;
    if (this.binding != null) {
      layoutTarget = this.binding.recyclerView;
    } else {
      layoutTarget = null;
    }
    if (layoutTarget != null) {
      layoutTarget.setLayoutManager(
          new Dream11NPALinearLayoutManager(getContext()));
    }
    if (this.binding != null) {
      recyclerView = this.binding.recyclerView;
    }
    if (recyclerView != null) {
      // With no item animator, list changes show without animation.
      recyclerView.setItemAnimator(null);
    }
    if (this.binding != null) {
      recyclerView = this.binding.recyclerView;
    }
    if (recyclerView != null) {
      // If setItems was never called the adapter is null here and the list stays empty.
      recyclerView.setAdapter(this.adapter);
    }
  }
}
