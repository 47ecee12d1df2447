package ng.verifyme.agent;

/**
 * Styleable attribute sets read with obtainStyledAttributes, taken from R.
 */
public final class AttrIdTable {
    private AttrIdTable() {
    }

    /**
     * LeaderboardTopThreeItemView's attributes, by index: 0 medal drawable, 1 display name, 2
     * level, 3 medal colour, 4 medal tint, 5 position, 6 score.
     */
    public static final int[] attrIdSet076 = R.styleable.LeaderboardTopThreeItemView;
}
