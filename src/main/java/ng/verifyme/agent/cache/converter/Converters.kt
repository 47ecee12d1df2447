package ng.verifyme.agent.cache.converter

import androidx.room.TypeConverter

class Converters {
    /**
     * The list round-trips only if no element itself contains a comma.
     */
    @TypeConverter
    fun fromStringList(listOfString: List<String>): String {
        return listOfString.joinToString(",");
    }

    /**
     * An empty string is the empty list, as joinToString gives for it.
     */
    @TypeConverter
    fun toStringList(value: String): List<String> {
        return if (value.isEmpty()) emptyList() else value.split(",")
    }
}
