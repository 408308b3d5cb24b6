/*
 * Room type converters that store Date values as millisecond timestamps and string lists as JSON
 * text through Gson.
 */
package ralnodor.appsteam.stickersforwhatsapp.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class DataConvertor {

    var gson = Gson()


    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time?.toLong()
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun stringListToString(someObjects: List<String>?): String {
        // Gson writes a null list as the JSON text null.
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToStringList(data: String?): List<String> {
        // A null column reads back as an empty list rather than null.
        if (data == null) {
            return emptyList()
        }
        // The anonymous TypeToken subclass keeps the generic List<String> type, which erasure
        // would otherwise lose.
        val listType = object : TypeToken<List<String>?>() {}.type
        return gson.fromJson(data, listType)
    }

}
