package ng.verifyme.agent;

/** The styleable attribute sets that the app's custom views read. */
public final class AttrIdTable {
    private AttrIdTable() {
    }

    public static final int[] attrIdSet076 = R.styleable.LeaderboardTopThreeItemView;
}
