package com.leaf.mxbaselib;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int divider_line = 2131362010;
        public static int header = 2131362137;
        public static int header_layout_title = 2131362138;
        public static int progressBar = 2131362395;
        public static int tv_header_back = 2131362606;
        public static int tv_header_right = 2131362607;
        public static int tv_header_right_icon = 2131362608;
        public static int tv_header_title = 2131362609;
        public static int vg_header_back = 2131362660;
    }

    public static final class layout {
        private layout() {
        }

        public static int header_layout = 2131558479;
        public static int header_no_devider_line = 2131558480;
        public static int loading = 2131558484;
        public static int main = 2131558490;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int base_title_btn_back = 2131230844;
        public static int base_title_btn_back_center = 2131230845;
        public static int base_title_btn_back_white = 2131230846;
        public static int icon_bg_selector = 2131230992;
        public static int menu_bg_selector = 2131231025;
        public static int tv_back_bg_selector = 2131231339;
    }


    public static final class dimen {
        private dimen() {
        }

        public static int navigation_header_height = 2131166014;
        public static int navigation_header_width = 2131166015;
        public static int statusbar_view_height = 2131166032;
        public static int statusbar_view_height_plus2 = 2131166033;
    }




    public static final class anim {
        private anim() {
        }

        public static int actionsheet_dialog_in = 2130771980;
        public static int actionsheet_dialog_out = 2130771981;
        public static int fade_out_rapidly = 2130771998;
        public static int in_from_bottom = 2130772000;
        public static int in_from_left = 2130772001;
        public static int in_from_right = 2130772002;
        public static int in_from_top = 2130772003;
        public static int out_from_center_to_big = 2130772025;
        public static int out_to_bottom = 2130772026;
        public static int out_to_left = 2130772027;
        public static int out_to_right = 2130772028;
        public static int out_to_top = 2130772029;
        public static int pop_alpha_in = 2130772030;
        public static int pop_enter = 2130772031;
        public static int pop_exit = 2130772032;
        public static int pop_fade_out = 2130772033;
        public static int pull_arrow_down = 2130772050;
        public static int pull_arrow_up = 2130772051;
        public static int push_bottom_in = 2130772052;
        public static int push_bottom_out = 2130772053;
        public static int push_login_exit_in = 2130772054;
        public static int push_login_exit_out = 2130772055;
        public static int push_up_in = 2130772056;
        public static int rotating = 2130772057;
        public static int white_anim = 2130772063;
    }

    public static final class color {
        private color() {
        }

        public static int bg_header = 2131099688;
        public static int black = 2131099689;
        public static int main_color = 2131100187;
        public static int main_fragment_divider_color = 2131100188;
        public static int white = 2131100567;
    }


    public static final class integer {
        private integer() {
        }

        public static int transAnimLen = 2131427400;
    }

    public static final class xml {
        private xml() {
        }

        public static int x_file_paths = 2132213768;

    }
}
