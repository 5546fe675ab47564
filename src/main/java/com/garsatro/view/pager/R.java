package com.garsatro.view.pager;

public final class R {

	public static final class style {		
		public static final int fill = 0x7f080000;
		public static final int wrap = 0x7f080001;
		public static final int fill_horizontal = 0x7f080002;
		public static final int fill_vertical = 0x7f080003;
		public static final int wrap_horizontal = 0x7f080004;
		public static final int wrap_vertical = 0x7f080005;
	}
}
