/*
 * Registers the base-adapters data binding mapper as this module's only dependency, so the data
 * binding runtime can also look up that library's bindings.
 */
package com.belrorex.iconify2;

import android.util.SparseIntArray;

import bindings.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
