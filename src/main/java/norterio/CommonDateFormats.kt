package norterio

import com.norterio.common.core.util.DateUtil
import java.util.Calendar

/*
 * The date helpers the shared models call. Each reads a date in one pattern and shows it in
 * another (through DateUtil); a date that does not match is shown as it came.
 */

/** Day (M), month counted from 1 (O) and year (S) of a parsed date. */
class DateParts(private val calendar: Calendar) {
    fun M(): Int = calendar.get(Calendar.DAY_OF_MONTH)
    fun O(): Int = calendar.get(Calendar.MONTH) + 1
    fun S(): Int = calendar.get(Calendar.YEAR)
    val year: Int get() = S()
    val month: Int get() = O()
    fun toDate(): java.util.Date = calendar.time
}

object DateTimeHelper {
    private const val STANDARD = "yyyy-MM-dd HH:mm:ss"
    private val DATE_TIME = Regex("^(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2}(:\\d{2})?)")

    fun convertFormat(date: String?, inputPattern: String, outputPattern: String, buddhist: Boolean): String =
        DateUtil.format(date, inputPattern, outputPattern, buddhist) ?: date.orEmpty()

    fun formatDateFromString(date: String?, inputPattern: String, outputPattern: String, buddhist: Boolean): String =
        convertFormat(date, inputPattern, outputPattern, buddhist)

    /** A "yyyy-MM-dd HH:mm:ss" date, or null when it does not match. */
    fun toDateTime(date: String?): DateParts? {
        val parsed = DateUtil.parse(date, STANDARD) ?: return null
        return DateParts(Calendar.getInstance().apply { time = parsed })
    }

    /** "2024-05-17T09:30:00.000+07:00" and "2024-05-17 09:30" become "2024-05-17 09:30:00". */
    fun toStandardDateTime(date: String?): String? {
        val match = DATE_TIME.find(date?.trim() ?: return null) ?: return null
        val time = match.groupValues[2]
        return "${match.groupValues[1]} ${if (time.length == 5) "$time:00" else time}"
    }
}

object DateUtils {
    fun formatDateTime(date: String?, inputPattern: String, outputPattern: String, buddhist: Boolean): String =
        DateTimeHelper.convertFormat(date, inputPattern, outputPattern, buddhist)

    /** Brings a server date to "yyyy-MM-dd HH:mm:ss"; one that cannot be read stays as it is. */
    fun normalizeDate(date: String): String = DateTimeHelper.toStandardDateTime(date) ?: date

    fun normalize(date: String?): String? = date?.let { normalizeDate(it) }

    /** A "yyyy-MM-dd HH:mm:ss" date, or null when it does not match. */
    fun parse(date: String?): DateParts? = DateTimeHelper.toDateTime(date)

    /** The first day of this month ("yyyy-MM-dd"), where usage detail starts. */
    fun getStartDate(): String = UsageDetailNavigation.startDate

    /** Today ("yyyy-MM-dd"), where usage detail ends. */
    fun getEndDate(): String = UsageDetailNavigation.endDate
}

object DateTimeConverter {
    fun convert(date: String?, inputPattern: String, outputPattern: String, buddhist: Boolean): String =
        DateTimeHelper.convertFormat(date, inputPattern, outputPattern, buddhist)
}

object DateFormatter {
    fun reformat(date: String?, inputPattern: String, outputPattern: String): String =
        DateTimeHelper.convertFormat(date, inputPattern, outputPattern, false)
}

/** Null when the date does not match inputPattern. */
fun String.convertAppDate(inputPattern: String, outputPattern: String): String? =
    DateUtil.format(this, inputPattern, outputPattern, false)
