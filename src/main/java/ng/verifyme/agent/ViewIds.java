package ng.verifyme.agent;

/**
 * View ids of the date filter sheet and the rate-app dialog, by the names their users read, taken
 * from R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int btn_apply = R.id.btn_apply;
    public static final int cancelButton = R.id.cancelButton;
    public static final int card_all_time = R.id.card_all_time;
    public static final int card_this_month = R.id.card_this_month;
    public static final int card_this_week = R.id.card_this_week;
    public static final int card_today = R.id.card_today;
    public static final int card_yesterday = R.id.card_yesterday;
    public static final int dontShowAgainButton = R.id.dontShowAgainButton;
    public static final int item_all_time = R.id.item_all_time;
    public static final int item_this_month = R.id.item_this_month;
    public static final int item_this_week = R.id.item_this_week;
    public static final int item_today = R.id.item_today;
    public static final int item_yesterday = R.id.item_yesterday;
    public static final int yesButton = R.id.yesButton;
}
