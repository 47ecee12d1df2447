package ng.verifyme.agent.cache.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ng.verifyme.agent.cache.models.PropertyConstants.PROPERTY_ID

/**
 * The timestamp default is taken in epoch milliseconds when the object is built, so each newly
 * built row gets the current time unless a value is passed.
 */
@Entity(tableName = PropertyConstants.TABLE_NAME)
data class CachedProperty(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = PROPERTY_ID)var id: Int,
    val isAsset: Boolean,
    val price: Int,
    val specialPrice: Int,
    val slaHour: Int,
    val slaElapse: String,
    val isLate: Boolean,
    val timeToCompletion: Int,
    val agentCommission: Double,
    val agentComment: String,
    val statusId: Int,
    val propertyName: String,
    val propertyType: String,
    val requestedAt: String,

    // PROPERTY ADDRESS
    var latitude: Double,
    var longitude: Double,
    var agentLatitude: Double,
    var agentLongitude: Double,
    val city: String,

    val phone: String,
    val street: String,
    val propertyCost: Int,
    val scheduleDate: String,
    val propertyPhoto1: String,
    val propertyPhoto2: String,
    val propertyPhoto3: String,
    val propertyPhoto4: String,
    val propertyPhoto5: String,
    val propertyPhoto6: String,
    val propertyPhoto7: String,
    val propertyPhoto8: String,
    val propertyPhoto9: String,

    // Time at which the entry was created
    val timestamp: Long = System.currentTimeMillis()
)
