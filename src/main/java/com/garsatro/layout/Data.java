package com.garsatro.layout;

/**
 * One usage mining row: t the time, f and a the kind of event, s1 and s2 its details.
 */
public class Data {
	public String t;
	public int f;
	public int a;
	public String s1;
	public String s2;
}
