package ng.verifyme.agent.cache.models

/**
 * :page is a row OFFSET, not a page number: with limit 20, the third page passes 40. The queries
 * hard-code property_id.
 */
object PropertyConstants {

    const val TABLE_NAME = "property"
    const val PROPERTY_ID = "property_id"

    // Retrieves paginated properties with the given status
    const val QUERY_FETCH_PROPERTY_BY_CRITERIA = "SELECT * FROM property WHERE statusId = :statusId LIMIT :limit OFFSET :page"

    // Deletes a particular property by its primary-key
    const val QUERY_DELETE_PROPERTY = "DELETE FROM property WHERE property_id = :propertyId"

    // Deletes multiple properties by selecting the ids in a list
    const val QUERY_DELETE_PROPERTIES = "DELETE FROM property WHERE property_id IN(:propertyIds)"
}
