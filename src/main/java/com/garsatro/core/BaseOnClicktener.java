package com.garsatro.core;

/**
 * The click callback type that BaseAdapter hands to bindItemView; BaseAdapter itself sets none.
 */
public interface BaseOnClicktener<T> {
}
