package activitylist;

/**
 * The screen an activity list belongs to (ActivityFragment).
 */
public interface ActivityItemListener {
}
