/*
 * Adapter for the pagination footer. Every position uses item_pagination_view, and each bound row
 * receives the same shared PaginationVM through its data binding, so changes to that VM show in
 * every footer row.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import common.BaseBindingAdapter;
import common.R;

public class PaginationFooterAdapter extends BaseBindingAdapter {
    private final PaginationVM paginationVM;

    public PaginationFooterAdapter(PaginationVM paginationVM){
        this.paginationVM = paginationVM;
    }
    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(53,paginationVM);
    }

    @Override
    public int getItemLayoutType(int position) {
        return R.layout.item_pagination_view;
    }
}
