/*
 * Two-level memory cache: a strong LruCache whose removed entries move into an access-ordered map
 * of soft references. get looks in both levels and on a miss asks the builder, storing its result
 * in the hard cache. put, get and remove each run under one lock.
 */
package com.garsatro.utils.cache;

import android.support.v4.util.LruCache;

import com.garsatro.core.U;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCacheMap<T>
{
	/**
	 * LruCache counts each entry as 1 unless sizeOf is overridden, so this is an entry count.
	 */
	private static final int HARD_CACHE_DSIZE = 8 * 1024 * 1024;

	private static final int SOFT_CACHE_CAPACITY = 40;

	/**
	 * 硬缓存,硬缓存会给bitmap一个强引用，lru缓存也是一个强引用LinkedHashMap,当缓存满时，首先移除最久未使用的元素到二级缓存。
	 */
	private LruCache<String, T> mHardCache;

	/**
	 * 第二缓存,SoftReference一旦把内容设置为null，系统自动回收内存
	 */
	private LinkedHashMap<String, SoftReference<T>> mSoftCache;

	// 第二硬缓存容量
	private int mSoftSize;

	private LruCacheBuilder<T> mBuilder;
	private Object mLock = new Object();

	public LruCacheMap()
	{
		this(HARD_CACHE_DSIZE, SOFT_CACHE_CAPACITY);
	}

	public LruCacheMap(int hardSize, int softSize)
	{
		mSoftSize = softSize;
		// Access order plus removeEldestEntry drops the least recently used reference; with
		// capacity 40, adding a 41st entry removes the oldest.
		mSoftCache = new LinkedHashMap<String, SoftReference<T>>(mSoftSize, 0.75f, true)
		{
			private static final long serialVersionUID = 1L;

			@Override
			public SoftReference<T> put(String key, SoftReference<T> value)
			{
				return super.put(key, value);
			}

			@Override
			protected boolean removeEldestEntry(Map.Entry<String, SoftReference<T>> eldest)
			{
				return size() > mSoftSize; // lru对软引用缓存满的时候回收其空间

			}
		};

		mHardCache = new LruCache<String, T>(hardSize)
		{
			@Override
			protected void entryRemoved(boolean evicted, String key, T oldValue, T newValue)
			{
				// Runs on eviction, on remove and when put replaces a key, so each displaced value
				// lands here.
				mSoftCache.put(key, new SoftReference<T>(oldValue));
			}
		};
	}

	/**
	 * 添加一个对象到内存缓存中
	 */
	public boolean put(String key, T obj)
	{
		boolean result = false;
		// Null objects are refused and false is returned; the cache is left unchanged.
		if (obj != null)
		{
			synchronized (mLock)
			{
				mHardCache.put(key, obj);
				result = true;
			}
		}
		return result;
	}

	/**
	 * 从内存缓存中读取对象,没有时通过构造器生成
	 */
	public T get(String key, Object... params)
	{
		synchronized (mLock)
		{
			T result = mHardCache.get(key);
			if (result == null)
			{
				SoftReference<T> softObj = mSoftCache.get(key);
				// The condition also assigns result; a missing or cleared reference has its key
				// removed.
				if ((softObj != null) &&
					(result = softObj.get()) != null)
				{}
				else
				{
					mSoftCache.remove(key);
				}
			}

			if (U.isNull(result)){
				result = build(key, params);
			}

			return result;
		}
	}

	public void remove(String key)
	{
		synchronized (mLock)
		{
			// Hard cache first: its removal callback copies the value into the soft cache, which
			// the next line then clears.
			mHardCache.remove(key);
			mSoftCache.remove(key);
		}
	}

	public void setBuilder(LruCacheBuilder<T> builder)
	{
		mBuilder = builder;
	}

	public T build(String key, Object... params){
		T result = null;
		if (U.notNull(mBuilder))
		{
			result = mBuilder.generateObj(key, params);
			// LruCache rejects null values, so a builder returning null makes this put throw.
			mHardCache.put(key, result);
		}
		return result;
	}
}
