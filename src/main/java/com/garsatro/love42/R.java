package com.garsatro.love42;

public final class R {
	public static final class anim {
		public static final int animator = 0x7f040000;
		public static final int animator_set = 0x7f040001;
		public static final int color_animator = 0x7f040002;
		public static final int object_animator = 0x7f040003;
		public static final int pop_in = 0x7f040004;
		public static final int pop_out = 0x7f040005;
		public static final int push_left_in = 0x7f040006;
		public static final int push_left_out = 0x7f040007;
		public static final int push_right_in = 0x7f040008;
		public static final int push_right_out = 0x7f040009;
		public static final int slide_in_from_bottom = 0x7f04000a;
		public static final int slide_in_from_top = 0x7f04000b;
		public static final int slide_out_to_bottom = 0x7f04000c;
		public static final int slide_out_to_top = 0x7f04000d;
	}
	public static final class attr {
		public static final int borderColor = 0x7f01001d;
		public static final int borderWidth = 0x7f01001e;
		public static final int defaultColor = 0x7f010013;
		public static final int focusColor = 0x7f01001f;
		public static final int fontIconResource = 0x7f01001a;
		public static final int fontIconSize = 0x7f01001b;
		public static final int iconFont = 0x7f010017;
		public static final int iconPosition = 0x7f01001c;
		public static final int iconResource = 0x7f010019;
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int radius = 0x7f010020;
		public static final int text = 0x7f010014;
		public static final int textColor = 0x7f010015;
		public static final int textFont = 0x7f010016;
		public static final int textSize = 0x7f010018;
	}
	public static final class color {
		public static final int app_product_bar = 0x7f09000c;
		public static final int app_text = 0x7f090009;
		public static final int app_text_main = 0x7f09000a;
		public static final int app_text_sub = 0x7f09000b;
		public static final int bg_dialgo = 0x7f090003;
		public static final int bg_focus = 0x7f090001;
		public static final int bg_header = 0x7f090004;
		public static final int bg_line = 0x7f090002;
		public static final int bg_main = 0x7f090000;
		public static final int black = 0x7f090007;
		public static final int gray = 0x7f090006;
		public static final int transparent = 0x7f090008;
		public static final int white = 0x7f090005;
	}
	public static final class dimen {
		public static final int header_footer_left_right_padding = 0x7f060003;
		public static final int header_footer_top_bottom_padding = 0x7f060004;
		public static final int indicator_corner_radius = 0x7f060001;
		public static final int indicator_internal_padding = 0x7f060002;
		public static final int indicator_right_padding = 0x7f060000;

		public static final int app_ic_size = 0x7f06000c;
		public static final int app_ic_border = 0x7f06000d;
		public static final int app_ic_font = 0x7f06000e;
		public static final int app_header_ic_size = 0x7f06000f;
		public static final int app_header_ic_padding = 0x7f060010;
		public static final int app_header_ic_width = 0x7f060011;
		public static final int app_header_ic_height = 0x7f060012;
		public static final int app_header_ic_radius = 0x7f060013;
		public static final int app_header_ic_font = 0x7f060014;
		public static final int app_content_space = 0x7f060005;
		public static final int app_content_padding = 0x7f060006;
		public static final int app_content_divide = 0x7f060007;

		public static final int app_footer_height = 0x7f060009;
		public static final int app_header_height = 0x7f06000a;

		public static final int app_line_height = 0x7f060008;
		public static final int app_row_height = 0x7f06000b;
		public static final int app_text = 0x7f06001c;
		public static final int app_text_main = 0x7f06001b;
		public static final int app_text_sub = 0x7f06001a;
		public static final int app_toast_font = 0x7f060017;
		public static final int app_toast_height = 0x7f060016;
		public static final int app_toast_padding = 0x7f060019;
		public static final int app_toast_radius = 0x7f060018;
		public static final int layout_main_menu_width = 0x7f06001e;
		public static final int layout_main_product_bar_icon = 0x7f06001f;
		public static final int layout_splash_logo_size = 0x7f060015;
		public static final int layout_time_picker_day_width = 0x7f060020;
		public static final int layout_time_picker_time_height = 0x7f060021;
		public static final int layout_detail_bar_submit_height = 0x7f06001d;
		public static final int layout_coupon_height = 0x7f060022;
	}
	public static final class drawable {
		public static final int border = 0x7f020000;
		public static final int default_ptr_flip = 0x7f020001;
		public static final int default_ptr_rotate = 0x7f020002;
		public static final int droid = 0x7f020003;
		public static final int ic_launcher = 0x7f020004;
		public static final int indicator_arrow = 0x7f020005;
		public static final int indicator_bg_bottom = 0x7f020006;
		public static final int indicator_bg_top = 0x7f020007;
		public static final int ptr_rotate_arrow = 0x7f020008;
		public static final int touch_640x960_loading = 0x7f020009;
	}
	public static final class id {
		public static final int disabled = 0x7f050000;
		public static final int pullFromStart = 0x7f050001;
		public static final int pullFromEnd = 0x7f050002;
		public static final int both = 0x7f050003;
		public static final int manualOnly = 0x7f050004;
		public static final int pullDownFromTop = 0x7f050005;
		public static final int pullUpFromBottom = 0x7f050006;
		public static final int rotate = 0x7f050007;
		public static final int flip = 0x7f050008;
		public static final int gridview = 0x7f050009;
		public static final int webview = 0x7f05000a;
		public static final int scrollview = 0x7f05000b;
		public static final int left = 0x7f05000c;
		public static final int right = 0x7f05000d;
		public static final int top = 0x7f05000e;
		public static final int bottom = 0x7f05000f;
		public static final int container = 0x7f050010;
		public static final int startButton = 0x7f050011;
		public static final int reverseButton = 0x7f050012;
		public static final int cancelButton = 0x7f050014;
		public static final int seekBar = 0x7f050013;
		public static final int endButton = 0x7f050015;
		public static final int endCB = 0x7f050016;
		public static final int startText = 0x7f050017;
		public static final int repeatText = 0x7f050018;
		public static final int cancelText = 0x7f050019;
		public static final int endText = 0x7f05001a;
		public static final int startTextAnimator = 0x7f05001b;
		public static final int repeatTextAnimator = 0x7f05001c;
		public static final int cancelTextAnimator = 0x7f05001d;
		public static final int endTextAnimator = 0x7f05001e;
		public static final int less = 0x7f050020;
		public static final int more = 0x7f05001f;
		public static final int accelerated = 0x7f050021;
		public static final int btn_left = 0x7f050022;
		public static final int layout_main = 0x7f050023;
		public static final int grid = 0x7f050024;
		public static final int header = 0x7f050025;
		public static final int splash = 0x7f050026;
		public static final int image = 0x7f050029;
		public static final int lv = 0x7f050028;
		public static final int text = 0x7f05002a;
		public static final int text2 = 0x7f05002b;
		public static final int main_drawer_layout = 0x7f05002c;
		public static final int main_left_drawer_layout = 0x7f05002d;
		public static final int btn_right = 0x7f050027;
		public static final int fl_inner = 0x7f05002f;
		public static final int button = 0x7f05002e;
		public static final int animatingButton = 0x7f050046;
		public static final int fadeIn = 0x7f050043;
		public static final int fadeOut = 0x7f050042;
		public static final int moveBack = 0x7f050045;
		public static final int moveOver = 0x7f050044;
		public static final int pivot_zero_zero = 0x7f05003e;
		public static final int pivot_center = 0x7f05003f;
		public static final int pivot_width_height = 0x7f050040;
		public static final int target = 0x7f050041;
		public static final int a = 0x7f05003a;
		public static final int rx = 0x7f05003b;
		public static final int ry = 0x7f05003c;
		public static final int rz = 0x7f05003d;
		public static final int sx = 0x7f050038;
		public static final int sy = 0x7f050039;
		public static final int tx = 0x7f050036;
		public static final int ty = 0x7f050037;
		public static final int toast = 0x7f050035;
		public static final int pull_to_refresh_image = 0x7f050030;
		public static final int pull_to_refresh_progress = 0x7f050031;
		public static final int ptr_classic_header_rotate_view_header_text = 0x7f050032;
		public static final int pull_to_refresh_text = 0x7f050033;
		public static final int pull_to_refresh_sub_text = 0x7f050034;
	}
	public static final class layout {
		public static final int animation_cloning = 0x7f030000;
		public static final int animation_loading = 0x7f030001;
		public static final int animation_multi_property = 0x7f030002;
		public static final int animation_reversing = 0x7f030003;
		public static final int animation_seeking = 0x7f030004;
		public static final int animator_custom_evaluator = 0x7f030005;
		public static final int animator_events = 0x7f030006;
		public static final int bouncing_balls = 0x7f030007;
		public static final int droidflakes = 0x7f030008;
		public static final int include_header = 0x7f030009;
		public static final int include_list = 0x7f03000a;
		public static final int include_main = 0x7f03000b;
		public static final int include_main_header = 0x7f03000c;
		public static final int include_main_left = 0x7f03000d;
		public static final int item_brand = 0x7f03000e;
		public static final int item_cate = 0x7f03000f;
		public static final int item_product = 0x7f030010;
		public static final int layout_detail = 0x7f030011;
		public static final int layout_list = 0x7f030012;
		public static final int layout_main = 0x7f030013;
		public static final int pathanimator = 0x7f030014;
		public static final int progress = 0x7f030015;
		public static final int pull_to_refresh_header_horizontal = 0x7f030016;
		public static final int pull_to_refresh_header_vertical = 0x7f030017;
		public static final int toast = 0x7f030018;
		public static final int toggles = 0x7f030019;
		public static final int vpademo = 0x7f03001a;
	}
	public static final class string {
		public static final int pull_to_refresh_pull_label = 0x7f070000;
		public static final int pull_to_refresh_release_label = 0x7f070001;
		public static final int pull_to_refresh_refreshing_label = 0x7f070002;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f070004;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070005;
		public static final int pull_to_refresh_pull_up_label = 0x7f070006;
		public static final int pull_to_refresh_pull_down_label = 0x7f070007;
		public static final int app_name = 0x7f070032;
		// Font Awesome icons
		public static final int fa_chevron_left = 0x7f070008;
		public static final int fa_align_left = 0x7f070009;
		public static final int fa_angle_left = 0x7f07000a;
		public static final int fa_angle_right = 0x7f07000b;
		public static final int fa_user = 0x7f07000c;
		public static final int fa_heart = 0x7f07000d;
		public static final int fa_heart_o = 0x7f07000e;
		public static final int fa_star = 0x7f07000f;
		public static final int fa_bars = 0x7f070010;
		public static final int fa_share = 0x7f070011;
		public static final int fa_flag = 0x7f070012;
		public static final int fa_angle_double_right = 0x7f070013;
		public static final int fa_angle_double_left = 0x7f070014;
		public static final int fa_ellipsis_v = 0x7f070015;
		public static final int fa_bullhorn = 0x7f070016;
		public static final int fa_map_marker = 0x7f070017;
		public static final int fa_phone = 0x7f070018;
		public static final int fa_comments = 0x7f070019;
		public static final int fa_time = 0x7f07001a;
		public static final int fa_plus = 0x7f07001b;
		public static final int fa_minus = 0x7f07001c;
		public static final int fa_pencil = 0x7f07001d;
		public static final int fa_pen = 0x7f07001e;
		public static final int fa_male = 0x7f07001f;
		public static final int fa_rmb = 0x7f070020;
		public static final int fa_thumb_up = 0x7f070021;
		public static final int fa_double_down = 0x7f070022;
		public static final int fa_envelope = 0x7f070023;
		public static final int fa_ok = 0x7f070024;
		public static final int fa_exclamation = 0x7f070025;
		public static final int fa_caret_up = 0x7f070027;
		public static final int fa_caret_down = 0x7f070026;
		public static final int fa_cog = 0x7f070028;
		public static final int fa_refresh = 0x7f070029;
		public static final int fa_search = 0x7f07002a;
		public static final int fa_tag = 0x7f07002b;
		public static final int fa_group = 0x7f07002c;
		public static final int fa_tick = 0x7f07002d;
		public static final int fa_remove = 0x7f07002e;
		public static final int fa_eye = 0x7f07002f;
		public static final int fa_inbox = 0x7f070030;
		public static final int fa_trash = 0x7f070031;
		public static final int toast_on_back_home = 0x7f070033;
	}
	public static final class style {
		public static final int fill = 0x7f080000;
		public static final int fill_horizontal = 0x7f080002;
		public static final int fill_vertical = 0x7f080003;
		public static final int wrap = 0x7f080001;
		public static final int wrap_horizontal = 0x7f080004;
		public static final int wrap_vertical = 0x7f080005;
	}
	public static final class styleable {
		/** Attributes that can be used with a FancyButtonsAttrs.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_borderColor com.garsatro.love42:borderColor}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_borderWidth com.garsatro.love42:borderWidth}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_defaultColor com.garsatro.love42:defaultColor}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_fontIconResource com.garsatro.love42:fontIconResource}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_focusColor com.garsatro.love42:focusColor}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_fontIconSize com.garsatro.love42:fontIconSize}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_iconFont com.garsatro.love42:iconFont}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_iconPosition com.garsatro.love42:iconPosition}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_iconResource com.garsatro.love42:iconResource}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_radius com.garsatro.love42:radius}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_text com.garsatro.love42:text}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_textColor com.garsatro.love42:textColor}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_textFont com.garsatro.love42:textFont}</code></td><td></td></tr>
          <tr><td><code>{@link #FancyButtonsAttrs_textSize com.garsatro.love42:textSize}</code></td><td></td></tr>
           </table>
           @see #FancyButtonsAttrs_borderColor
           @see #FancyButtonsAttrs_borderWidth
           @see #FancyButtonsAttrs_defaultColor
           @see #FancyButtonsAttrs_fontIconResource
           @see #FancyButtonsAttrs_focusColor
           @see #FancyButtonsAttrs_fontIconSize
           @see #FancyButtonsAttrs_iconFont
           @see #FancyButtonsAttrs_iconPosition
           @see #FancyButtonsAttrs_iconResource
           @see #FancyButtonsAttrs_radius
           @see #FancyButtonsAttrs_text
           @see #FancyButtonsAttrs_textColor
           @see #FancyButtonsAttrs_textFont
           @see #FancyButtonsAttrs_textSize
         */
		public static final int[] FancyButtonsAttrs = {
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
			0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
			0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
			0x7f01001f, 0x7f010020
		};
		/** <code>com.garsatro.love42:defaultColor</code>
           */ 
		public static final int FancyButtonsAttrs_defaultColor = 0;
		
		/** <code>com.garsatro.love42:text</code>
           */
		public static final int FancyButtonsAttrs_text = 1;

		/** <code>com.garsatro.love42:textColor</code>
           */
		public static final int FancyButtonsAttrs_textColor = 2;

		/** <code>com.garsatro.love42:textFont</code>
           */
		public static final int FancyButtonsAttrs_textFont = 3;

		/** <code>com.garsatro.love42:iconFont</code>
           */
		public static final int FancyButtonsAttrs_iconFont = 4;

		/** <code>com.garsatro.love42:textSize</code>
           */
		public static final int FancyButtonsAttrs_textSize = 5;

		/** <code>com.garsatro.love42:iconResource</code>
           */
		public static final int FancyButtonsAttrs_iconResource = 6;

		/** <code>com.garsatro.love42:fontIconResource</code>
           */
		public static final int FancyButtonsAttrs_fontIconResource = 7;

		/** <code>com.garsatro.love42:fontIconSize</code>
           */
		public static final int FancyButtonsAttrs_fontIconSize = 8;

		/** <code>com.garsatro.love42:iconPosition</code>
           */
		public static final int FancyButtonsAttrs_iconPosition = 9;

		/** <code>com.garsatro.love42:borderColor</code>
           */
		public static final int FancyButtonsAttrs_borderColor = 10;

		/** <code>com.garsatro.love42:borderWidth</code>
           */
		public static final int FancyButtonsAttrs_borderWidth = 11;

		/** <code>com.garsatro.love42:focusColor</code>
           */
		public static final int FancyButtonsAttrs_focusColor = 12;

		/** <code>com.garsatro.love42:radius</code>
           */
		public static final int FancyButtonsAttrs_radius = 13;
		/** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.garsatro.love42:ptrAdapterViewBackground}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.garsatro.love42:ptrAnimationStyle}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrDrawable com.garsatro.love42:ptrDrawable}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.garsatro.love42:ptrDrawableBottom}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.garsatro.love42:ptrDrawableEnd}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.garsatro.love42:ptrDrawableStart}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.garsatro.love42:ptrDrawableTop}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.garsatro.love42:ptrHeaderBackground}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.garsatro.love42:ptrHeaderSubTextColor}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.garsatro.love42:ptrHeaderTextAppearance}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.garsatro.love42:ptrHeaderTextColor}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.garsatro.love42:ptrListViewExtrasEnabled}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrMode com.garsatro.love42:ptrMode}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.garsatro.love42:ptrOverScroll}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.garsatro.love42:ptrRefreshableViewBackground}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.garsatro.love42:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.garsatro.love42:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.garsatro.love42:ptrShowIndicator}</code></td><td></td></tr>
          <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.garsatro.love42:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
		public static final int[] PullToRefresh = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		/** <code>com.garsatro.love42:ptrAdapterViewBackground</code>
           */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		/** <code>com.garsatro.love42:ptrAnimationStyle</code>
           */
		public static final int PullToRefresh_ptrAnimationStyle = 12;

		/** <code>com.garsatro.love42:ptrDrawable</code>
           */
		public static final int PullToRefresh_ptrDrawable = 6;

		/** <code>com.garsatro.love42:ptrDrawableBottom</code>
           */
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		/** <code>com.garsatro.love42:ptrDrawableEnd</code>
           */
		public static final int PullToRefresh_ptrDrawableEnd = 8;

		/** <code>com.garsatro.love42:ptrDrawableStart</code>
           */
		public static final int PullToRefresh_ptrDrawableStart = 7;

		/** <code>com.garsatro.love42:ptrDrawableTop</code>
           */
		public static final int PullToRefresh_ptrDrawableTop = 17;

		/** <code>com.garsatro.love42:ptrHeaderBackground</code>
           */
		public static final int PullToRefresh_ptrHeaderBackground = 1;

		/** <code>com.garsatro.love42:ptrHeaderSubTextColor</code>
           */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		/** <code>com.garsatro.love42:ptrHeaderTextAppearance</code>
           */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		/** <code>com.garsatro.love42:ptrHeaderTextColor</code>
           */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		/** <code>com.garsatro.love42:ptrListViewExtrasEnabled</code>
           */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		/** <code>com.garsatro.love42:ptrMode</code>
           */
		public static final int PullToRefresh_ptrMode = 4;

		/** <code>com.garsatro.love42:ptrOverScroll</code>
           */
		public static final int PullToRefresh_ptrOverScroll = 9;

		/** <code>com.garsatro.love42:ptrRefreshableViewBackground</code>
           */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		/** <code>com.garsatro.love42:ptrRotateDrawableWhilePulling</code>
           */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		/** <code>com.garsatro.love42:ptrScrollingWhileRefreshingEnabled</code>
           */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		/** <code>com.garsatro.love42:ptrShowIndicator</code>
           */
		public static final int PullToRefresh_ptrShowIndicator = 5;

		/** <code>com.garsatro.love42:ptrSubHeaderTextAppearance</code>
           */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	};
}
