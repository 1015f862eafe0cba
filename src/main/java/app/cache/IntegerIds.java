/*
 * Names integer resource identifiers as public static fields, so code can refer to each value by
 * name. The fields are not final, so any code can reassign them while the app runs.
 */
package app.cache;

// integer resource ids
public abstract class IntegerIds {
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int cancel_button_image_alpha = 2131427332;
    public static int config_tooltipAnimTime = 2131427334;
    public static int google_play_services_version = 2131427339;
    public static int multipleAppKabKotId = 2131427412;
    public static int network_request_timeout = 2131427413;
    public static int singleAppKabKotId = 2131427415;
    /**
     * Each _dev field is a separate field with its own value; nothing here chooses between it and
     * its counterpart, so that choice is left to callers.
     */
    public static int singleAppKabKotId_dev = 2131427416;
    public static int singleOPDId = 2131427417;
    public static int singleOPDId_dev = 2131427418;
    public static int status_bar_notification_info_maxnum = 2131427419;
}
