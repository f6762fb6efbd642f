package com.quavoza;

public final class R {
    private R() {}

    public static final class attr {

        private attr() {}

        public static final int layoutManager = 0x7f040208;
        public static final int reverseLayout = 0x7f0402f1;
        public static final int spanCount = 0x7f04032d;
        public static final int stackFromEnd = 0x7f040339;
    }
    public static final class color {
        private color() {}

        public static final int accent_color  = 0x7f060019;
        public static final int alphabet_background_border_color  = 0x7f06001c;
        public static final int alphabet_background_color  = 0x7f06001d;
        public static final int alphabet_text_color;
        public static final int alphabet_text_selected_color;

        static {
            alphabet_text_color  = 0x7f06001e;
            alphabet_text_selected_color  = 0x7f06001f;
        }

        public static final int primary_color  = 0x7f0600dc;
        public static final int primary_color_dark  = 0x7f0600dd;
    }
    public static final class dimen {
        private dimen() {}

        public static final int alphabet_padding  = 0x7f07004f;
        public static final int alphabet_width  = 0x7f070050;
        public static final int empty_space  = 0x7f070090;
        public static final int font_large  = 0x7f0700b7;
        public static final int font_medium  = 0x7f0700b8;
        public static final int font_small  = 0x7f0700b9;
        public static final int font_x_large  = 0x7f0700ba;
        public static final int item_touch_helper_max_drag_scroll_per_frame  = 0x7f0700c3;
        public static final int item_touch_helper_swipe_escape_max_velocity  = 0x7f0700c4;
        public static final int item_touch_helper_swipe_escape_velocity  = 0x7f0700c5;
        public static final int large_space  = 0x7f0700c6;
        public static final int line_space  = 0x7f0700c7;
        public static final int medium_space  = 0x7f0700e6;
        public static final int small_space  = 0x7f0701b2;
        public static final int xlarge_space  = 0x7f0701bd;
        public static final int xxlarge_space  = 0x7f0701be;
    }
    public static final class drawable {
        private drawable() {}

        public static final int alphabet_background_color  = 0x7f080060;
        public static final int bubble  = 0x7f080082;
        public static final int handle  = 0x7f0800ef;
    }
    public static final class id {
        private id() {}

        public static final int alphabet;
        public static final int fastscroller_bubble;
        public static final int fastscroller_handle;
        public static final int item_touch_helper_previous_elevation  = 0x7f0a01d6;
        public static final int tv_word;

        static {
            alphabet  = 0x7f0a004e;
            fastscroller_bubble  = 0x7f0a015e;
            fastscroller_handle  = 0x7f0a015f;
            tv_word  = 0x7f0a03f2;
        }
    }
    public static final class layout {
        private layout() {}

        public static final int fast_scroller;
        public static final int item_alphabet_layout;

        static {
            fast_scroller  = 0x7f0d0050;
            item_alphabet_layout  = 0x7f0d009c;
        }
    }
    public static final class string {
        private string() {}

        public static final int app_name  = 0x7f110020;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] RecyclerView = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f040208, 0x7f0402f1, 0x7f04032d, 0x7f040339 };
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
    }
}
