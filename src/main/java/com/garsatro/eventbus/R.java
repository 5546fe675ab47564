package com.garsatro.eventbus;

public final class R {

    public static final class style {
        public static final int fill = 2131230720;
        public static final int fill_horizontal = 2131230722;
        public static final int fill_vertical = 2131230723;
        public static final int wrap = 2131230721;
        public static final int wrap_horizontal = 2131230724;
        public static final int wrap_vertical = 2131230725;
    }
}
