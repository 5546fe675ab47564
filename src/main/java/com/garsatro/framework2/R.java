package com.garsatro.framework2;

public final class R {
    public static final class style {
        public final static int fill = 0x7f080000;
        public final static int wrap = 0x7f080001;
        public final static int fill_horizontal = 0x7f080002;
        public final static int fill_vertical = 0x7f080003;
        public final static int wrap_horizontal = 0x7f080004;
        public final static int wrap_vertical = 0x7f080005;
    }

    public static final class anim {
        public final static int push_left_in = 0x7f040006;
        public final static int push_left_out = 0x7f040007;
        public final static int push_right_in = 0x7f040008;
        public final static int push_right_out = 0x7f040009;
        public static final int pop_in = 0x7f040004;
        public static final int pop_out = 0x7f040005;
    }
}
