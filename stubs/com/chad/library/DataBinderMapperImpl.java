/*
 * Stand-in for the data binding mapper generated for the com.chad.library module, not served by the
 * registry: like the baseAdapters one, that module has no data-bound layouts.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
