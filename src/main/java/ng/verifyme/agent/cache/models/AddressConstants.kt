package ng.verifyme.agent.cache.models

/*
* This object will hold the table name, column names and queries specific to the Address feature
* */
object AddressConstants {
    const val ADDRESS_ID = "address_id"
    /**
     * The queries below embed these names at compile time, so renaming either one changes every
     * query.
     */
    const val TABLE_NAME = "address"

    const val QUERY_DELETE_ADDRESS = "DELETE FROM $TABLE_NAME WHERE $ADDRESS_ID = :addressId"

    const val QUERY_DELETE_ADDRESSES = "DELETE FROM $TABLE_NAME WHERE $ADDRESS_ID IN(:addressIds)"

    const val QUERY_FETCH_ADDRESSES_BY_CRITERIA = "SELECT * FROM $TABLE_NAME WHERE status = :status LIMIT :limit OFFSET :offset"
}
