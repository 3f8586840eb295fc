package com.talnemex.composeLib;

public final class R {
    private R() {}

    public static final class drawable {
        public static int arrow;
        public static int custom;
        public static int ic_baseline_check_24;
        public static int ic_baseline_close_24;
        public static int refreshing;

        static {
            arrow = 2131230841;
            custom = 2131230878;
            ic_baseline_check_24 = 2131230967;
            ic_baseline_close_24 = 2131230968;
            refreshing = 2131231321;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static int rootView;
        public static int tv_text;

        static {
            rootView = 2131362440;
            tv_text = 2131362630;
        }

        private id() {
        }
    }

    public static final class layout {
        public static int alert_basic_compose;
        public static int alert_bottom_compose;
        public static int alert_tooltip_compose;
        public static int compose_view;
        public static int edit_text;
        public static int fragment_input_fg;
        public static int image_view = 2131558481;
        public static int layout_item_popup_menu = 2131558483;

        static {
            alert_basic_compose = 2131558445;
            alert_bottom_compose = 2131558446;
            alert_tooltip_compose = 2131558447;
            compose_view = 2131558448;
            edit_text = 2131558467;
            fragment_input_fg = 2131558478;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static int arrow_back;
        public static int arrow_back_white;
        public static int ic_help_info;
        public static int ic_help_info_reverse;
        public static int ic_next_gray_i1;
        public static int ic_next_r;
        public static int ic_oval;
        public static int ic_rect;
        public static int ic_search_c;
        public static int ic_search_g_a;
        public static int img001;
        public static int poke001;
        public static int poke002;
        public static int poke003;
        public static int poke004;
        public static int poke005;
        public static int poke006;
        public static int poke007;

        static {
            arrow_back = 2131755008;
            arrow_back_white = 2131755009;
            ic_help_info = 2131755086;
            ic_help_info_reverse = 2131755087;
            ic_next_gray_i1 = 2131755130;
            ic_next_r = 2131755132;
            ic_oval = 2131755148;
            ic_rect = 2131755162;
            ic_search_c = 2131755175;
            ic_search_g_a = 2131755176;
            img001 = 2131755151;
            poke001 = 2131755216;
            poke002 = 2131755217;
            poke003 = 2131755218;
            poke004 = 2131755219;
            poke005 = 2131755220;
            poke006 = 2131755221;
            poke007 = 2131755222;
        }

        private mipmap() {
        }
    }

    public static final class string {
        public static int cptr_pull_to_refresh = 2132017226;
        public static int cptr_refreshing = 2132017227;
        public static int cptr_release_to_refresh = 2132017228;
        public static int hello_blank_fragment = 2132017326;

        private string() {
        }
    }

    public static final class style {
        public static int BaseTransparentBottomSheetDialog = 2132082980;
        public static int TransparentBottomSheet = 2132083517;
        public static int TransparentEdgeToEdgeDisabledBottomSheetDialog = 2132083518;
        public static int TransparentEdgeToEdgeDisabledBottomSheetTheme = 2132083519;
        public static int TransparentEdgeToEdgeEnabledBottomSheetDialog = 2132083520;
        public static int TransparentEdgeToEdgeEnabledBottomSheetTheme = 2132083521;

        private style() {
        }
    }
}
