package com.solderix.library.adapter;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int layoutManager = 2130969159;
        public static final int reverseLayout = 2130969369;
        public static final int spanCount = 2130969422;
        public static final int stackFromEnd = 2130969429;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165260;
        public static final int activity_vertical_margin = 2131165261;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165392;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165393;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165394;

        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755063;

        private string() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131296669;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView = {
                16842948,
                16842993,
                2130969043,
                2130969044,
                2130969045,
                2130969046,
                2130969047,
                2130969159,
                2130969369,
                2130969422,
                2130969429
        };

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        private styleable() {
        }
    }

}
