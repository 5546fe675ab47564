/*
 * Holds a response's code and msg strings as public fields.
 */
package com.garsatro.love42.core;

public class TResult {

	public String code;
    public String msg;

}
