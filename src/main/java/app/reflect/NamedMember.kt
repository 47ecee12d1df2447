package app.reflect

/**
 * A member that has a short and a full name.
 */
public interface NamedMember<T> : Typed, TypeOwner {
    /**
     * Short name for this member.
     */
    public val shortName: String

    /**
     * Full name for this member.
     */
    public val fullName: String
}
