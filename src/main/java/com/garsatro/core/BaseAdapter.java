/*
 * Adapts a list of beans to rows of one layout: the constructor and addAll copy beans into the
 * adapter's own list, and getView reuses or inflates a row, tags it with its bean and hands it to
 * the subclass's bindItemView. addAll and replaceAll notify the list view so it asks for its rows
 * again.
 */
package com.garsatro.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout. A row view is tagged with its bean, so bindItemView is told
 * with unique = true when a recycled view already shows that same bean.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

	private final LayoutInflater mInflater;
	private final int mLayoutId;
	/**
	 * The adapter's own list, so later changes to a list passed to the constructor or addAll don't
	 * show here.
	 */
	private final List<T> mList = new ArrayList<T>();

	public BaseAdapter(Context context, int layoutId, List<T> list) {
		mInflater = LayoutInflater.from(context);
		mLayoutId = layoutId;
		if (U.notNull(list)) {
			mList.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addAll(List<T> list) {
		if (U.notNull(list)) {
			mList.addAll(list);
		}
		// Notifies even when list is null, so replaceAll(null) leaves the list view empty.
		notifyDataSetChanged();
	}

	public void replaceAll(List<T> list) {
		mList.clear();
		addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T bean = getItem(position);
		// Checked before setTag below overwrites the tag; == compares identity, so an equal but
		// distinct bean gives false.
		boolean unique = U.notNull(convertView) && convertView.getTag() == bean;
		View view = U.notNull(convertView) ? convertView : mInflater.inflate(mLayoutId, parent, false);
		view.setTag(bean);
		return bindItemView(view, parent, position, mLayoutId, unique, bean, null);
	}

	protected abstract View bindItemView(View view, ViewGroup parent, int index, int resId, boolean unique,
			T bean, BaseOnClicktener<T> callBack);
}
