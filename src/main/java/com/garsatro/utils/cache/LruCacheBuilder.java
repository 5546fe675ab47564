/*
 * Creates the value for a key the cache lacks, receiving the caller's extra arguments.
 */
package com.garsatro.utils.cache;

/**
 *	内存缓存构造器
 */
public interface LruCacheBuilder<T>
{
	public T generateObj(String key, Object... params) ;
}
