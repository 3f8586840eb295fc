package com.leaf.mxnetlib;

public final class R {
    private R() {}

    public static final class id {
        public static int no_data;
        public static int tv_price;
        public static int tv_title;

        private id() {
        }

        static {
            no_data = 2131362340;
            tv_price = 2131362619;
            tv_title = 2131362632;
        }
    }

    public static final class layout {
        public static int item_simple_list;
        public static int no_data;

        private layout() {
        }

        static {
            item_simple_list = 2131558482;
            no_data = 2131558607;
        }
    }

    public static final class mipmap {
        public static int arrow_back;
        public static int arrow_back_white;
        public static int ic_oval;
        public static int ic_rect;

        static {
            arrow_back = 2131755008;
            arrow_back_white = 2131755009;
            ic_oval = 2131755148;
            ic_rect = 2131755162;
        }

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_base_url = 2132017180;
        public static int hello_blank_fragment = 2132017326;

        private string() {
        }
    }
}
