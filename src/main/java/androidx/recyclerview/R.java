package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled = 2130772457, fastScrollHorizontalThumbDrawable = 2130772458, fastScrollHorizontalTrackDrawable = 2130772459, fastScrollVerticalThumbDrawable = 2130772460, fastScrollVerticalTrackDrawable = 2130772461, layoutManager = 2130772638, recyclerViewStyle = 2130772972, reverseLayout = 2130772983, spanCount = 2130773097, stackFromEnd = 2130773108;
    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 2131166029, fastscroll_margin = 2131166030, fastscroll_minimum_range = 2131166031, item_touch_helper_max_drag_scroll_per_frame = 2131166040, item_touch_helper_swipe_escape_max_velocity = 2131166041, item_touch_helper_swipe_escape_velocity = 2131166042;
    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131362265;
    private id() {}
  }

  public static final class styleable {
    public static int RecyclerView_android_clipToPadding = 1, RecyclerView_android_descendantFocusability = 2, RecyclerView_android_orientation = 0, RecyclerView_fastScrollEnabled = 3, RecyclerView_fastScrollHorizontalThumbDrawable = 4, RecyclerView_fastScrollHorizontalTrackDrawable = 5, RecyclerView_fastScrollVerticalThumbDrawable = 6, RecyclerView_fastScrollVerticalTrackDrawable = 7, RecyclerView_layoutManager = 8, RecyclerView_reverseLayout = 9, RecyclerView_spanCount = 10, RecyclerView_stackFromEnd = 11;
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772638, 2130772983, 2130773097, 2130773108};
    private styleable() {}
  }
}
