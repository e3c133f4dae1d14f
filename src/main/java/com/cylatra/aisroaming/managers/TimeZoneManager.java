/*
 * Works out GMT offsets for the device and for a foreign country or state, adjusts the foreign one
 * for daylight saving, and shifts calendars between offsets. All lookup data comes from Android
 * string-array resources read through the Context, where parallel arrays sharing an index describe
 * one row (country GMT, state GMT, DST start and end stamps). getTimeZoneOffset is the entry
 * point: it reads the device offset from the calendar's own TimeZone, looks up the foreign base
 * offset, asks getIsDst whether the foreign place is inside a DST window and shifts it by one hour
 * if so. The resulting TimeZoneOffset then feeds the convert methods, which move a calendar by the
 * difference between two offsets. Every method is static and no state is kept between calls.
 */
package com.cylatra.aisroaming.managers;

import android.content.Context;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.countries.CountryDst;
import com.cylatra.aisroaming.models.countries.CountryState;
import com.cylatra.aisroaming.models.countries.CountryStateDst;
import com.cylatra.aisroaming.models.countries.TimeZoneOffset;
import com.cylatra.aisroaming.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneManager {

    static final String TAG = "TimeZoneManager";
    /**
     * Pattern for parsing DST stamps after they are reordered from the resource layout; seconds
     * are not part of it.
     */
    static final String DATE_FORMAT_SOURCE = "ddMMyyyyHHmm";

    /**
     * Builds the offset pair for one moment: local hour and minute come from the calendar's zone
     * including its DST, and foreign hour and minute come from the resource GMT value after DST
     * adjustment. The state name selects a per-state GMT when it is non-empty, otherwise the
     * country GMT is used.
     */
    public static TimeZoneOffset getTimeZoneOffset(Calendar localCalendar,
                                                   Context context,
                                                   String countryCode,
                                                   String state) {

        int thisWinterLocalGmtOffsetHours = getLocalGmtOffsettingHours(localCalendar);
        int thisWinterLocalGmtOffsetMinutes = getThaiGmtOffsettingMinutes(localCalendar);
        double foreignGmtOffset = getForeignOffsetDstAdjust(localCalendar, context, countryCode, state);
        // The foreign value is kept as a double such as 5.5, so its fraction is read separately
        // here while the cast below supplies the hour.
        int foreignGmtOffsetMinutes = getMinutePart(foreignGmtOffset);

        // The int cast truncates toward zero, so 5.5 gives hour 5 and -3.5 gives hour -3, with the
        // sign carried separately by the minute part.
        return new TimeZoneOffset(thisWinterLocalGmtOffsetHours,
                thisWinterLocalGmtOffsetMinutes,
                (int) foreignGmtOffset,
                foreignGmtOffsetMinutes);

    }


    /**
     * Reads the digits after the decimal point of the offset as a two-digit number, via its string
     * form. For 5.5 the text is "5.5", the substring ".5" becomes 0.5 * 100 = 50; for -3.5 the
     * same digits give 50, which is then negated to -50.
     */
    private static int getMinutePart(double gmt) {

        boolean isNegative = (gmt < 0);
        String string = String.valueOf(gmt);

        StringBuilder sb = new StringBuilder(string);

        String minutePartString = sb.substring(sb.indexOf("."));

        float minutePartFloat = Float.valueOf(minutePartString) * 100;
        int minutePart = (int) minutePartFloat;

        // The substring starts at the point, so the minus sign is lost and has to be restored
        // here.
        if (isNegative) {
            minutePart = minutePart * -1;
        }

        return minutePart;
    }

    /**
     * Looks up the base foreign offset, then hands it to adjustDst together with the calendar
     * passed through DateUtils.convertToLocalCalendar, which is the moment the DST windows are
     * compared against.
     */
    private static double getForeignOffsetDstAdjust(Calendar localCalendar,
                                                    Context context,
                                                    String countryCode,
                                                    String state) {

        double foreignGmtOffset = getForeignOffset(context, countryCode, state);
        String stateCode = getStateCode(countryCode);

        if (!"".equals(stateCode)) {
        }

        return adjustDst(foreignGmtOffset, context, countryCode,
                DateUtils.convertToLocalCalendar(localCalendar),
                state);
    }

    /**
     * Returns the base offset unchanged outside DST. Inside DST, most countries gain exactly one
     * hour, while the countries accepted by getIsCustomCountry are moved one hour away from zero
     * instead.
     */
    static double adjustDst(double foreignGmtOffset,
                            Context context, String countryCode,
                            Calendar localCalendar, String state) {

        boolean isDst = getIsDst(context, countryCode, localCalendar, state);
        boolean isCustomCountry = getIsCustomCountry(countryCode);

        if (isDst) {
            if (isCustomCountry) {
                foreignGmtOffset = customCountryHoursAdjustment(foreignGmtOffset);
            } else {
                // Plus 1 hour for DST countries
                foreignGmtOffset = foreignGmtOffset + 1;
            }
        }

        return foreignGmtOffset;
    }

    /**
     * Moves the offset one hour further from zero: -3 becomes -4 and 5.5 becomes 6.5. A value of
     * exactly 0 takes the else branch and becomes 1.
     */
    static double customCountryHoursAdjustment(double foreignGmtOffset) {
        if (foreignGmtOffset < 0) {
            foreignGmtOffset = foreignGmtOffset - 1;
        } else {
            foreignGmtOffset = foreignGmtOffset + 1;
        }
        return foreignGmtOffset;
    }

    /**
     * Country codes listed here use the away-from-zero DST shift in customCountryHoursAdjustment
     * instead of a plain +1.
     */
    static boolean getIsCustomCountry(String countryCode) {
        return countryCode.equals("148")
                || countryCode.equals("117");
    }

    /**
     * Chooses between the country-wide DST table and the per-state DST table, depending on whether
     * getStateCode knows the country as one that is split into states.
     */
    static boolean getIsDst(Context context, String countryCode,
                            Calendar localCalendar, String state) {
        boolean isDst = false;

        String stateCode = getStateCode(countryCode);

        // A stamp that SimpleDateFormat cannot parse raises ParseException, which is swallowed
        // below, so that case reports no DST rather than failing the offset calculation.
        try {

            if (stateCode.trim().equalsIgnoreCase("")) { //€ไม่มีแยกรัฐ

                isDst = isCountryDstNotState(context, countryCode, localCalendar);

            } else {//€€ถ้ามีรัฐ

                isDst = isCountryDstHaveState(context, countryCode, localCalendar, state);

            }
        } catch (ParseException ignore) {
        }
        return isDst;
    }

    /**
     * Builds CountryDst rows from three parallel resource arrays; the start and end arrays are
     * read at the same index as the code array, so they must be at least as long as it.
     */
    public static List<CountryDst> getCountryDstList(Context context, String countryCode) {

        List<CountryDst> countryDstList = new ArrayList<>();

        String countryDstCodes[] = context.getResources().getStringArray(R.array.roaming_DST_COUNTRY_CODE);
        String countryDstStarts[] = context.getResources().getStringArray(R.array.roaming_DST_COUNTRY_START);
        String countryDstEnds[] = context.getResources().getStringArray(R.array.DST_COUNTRY_END);

        for (int i = 0; i < countryDstCodes.length; i++) {

            CountryDst countryDst = new CountryDst();

            // With a country code given, row 0 is always kept and every other row is kept only if
            // its code matches case-insensitively; with an empty code every row is returned.
            if (!countryCode.equals("")) {

                if (i == 0) {
                    countryDst.setDstCountryCode(countryDstCodes[i]);
                    countryDst.setDstCountryStart(countryDstStarts[i]);
                    countryDst.setDstCountryEnd(countryDstEnds[i]);

                    countryDstList.add(countryDst);

                } else {
                    if (countryCode.equalsIgnoreCase(countryDstCodes[i])) {

                        countryDst.setDstCountryCode(countryDstCodes[i]);
                        countryDst.setDstCountryStart(countryDstStarts[i]);
                        countryDst.setDstCountryEnd(countryDstEnds[i]);

                        countryDstList.add(countryDst);
                    }
                }
            } else {

                countryDst.setDstCountryCode(countryDstCodes[i]);
                countryDst.setDstCountryStart(countryDstStarts[i]);
                countryDst.setDstCountryEnd(countryDstEnds[i]);

                countryDstList.add(countryDst);
            }


        }


        return countryDstList;
    }

    /**
     * Builds CountryStateDst rows from six parallel resource arrays indexed together. When the
     * country is one that getStateCode marks as split into states, row 0 is kept unconditionally
     * along with the matching rows; otherwise only rows whose country code matches are returned.
     */
    public static List<CountryStateDst> getCountryStateDst(Context context, String countryCode) {

        String countryCodes[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_COUNTRY_CODE);
        String stateCodes[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_CODE);
        String stateNames[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_NAME);
        String stateValues[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_VALUE);
        String dstStarts[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_START);
        String dstEnds[] = context.getResources().getStringArray(R.array.roaming_DST_STATE_END);

        String stateCode = getStateCode(countryCode);

        List<CountryStateDst> countryStateDstList = new ArrayList<>();

        for (int i = 0; i < countryCodes.length; i++) {

            CountryStateDst countryStateDst = new CountryStateDst();

            if (!stateCode.equals("")) {

                if (i == 0) {

                    countryStateDst.setDstStateCountryCode(countryCodes[i]);
                    countryStateDst.setDstStateCode(stateCodes[i]);
                    countryStateDst.setDstStateName(stateNames[i]);
                    countryStateDst.setDstStateValue(stateValues[i]);
                    countryStateDst.setDstStart(dstStarts[i]);
                    countryStateDst.setDstEnd(dstEnds[i]);

                    countryStateDstList.add(countryStateDst);

                } else {

                    if (countryCode.equalsIgnoreCase(countryCodes[i])) {

                        countryStateDst.setDstStateCountryCode(countryCodes[i]);
                        countryStateDst.setDstStateCode(stateCodes[i]);
                        countryStateDst.setDstStateName(stateNames[i]);
                        countryStateDst.setDstStateValue(stateValues[i]);
                        countryStateDst.setDstStart(dstStarts[i]);
                        countryStateDst.setDstEnd(dstEnds[i]);

                        countryStateDstList.add(countryStateDst);
                    }
                }

            } else {
                if (countryCode.equalsIgnoreCase(countryCodes[i])) {

                    countryStateDst.setDstStateCountryCode(countryCodes[i]);
                    countryStateDst.setDstStateCode(stateCodes[i]);
                    countryStateDst.setDstStateName(stateNames[i]);
                    countryStateDst.setDstStateValue(stateValues[i]);
                    countryStateDst.setDstStart(dstStarts[i]);
                    countryStateDst.setDstEnd(dstEnds[i]);

                    countryStateDstList.add(countryStateDst);
                }
            }


        }
        return countryStateDstList;
    }

    /**
     * Decides DST for a country that has no states by checking the local moment against each row's
     * start and end stamps. Every row with both stamps present overwrites the result, so the last
     * such row in the list decides; an empty list or rows with blank stamps leave it false.
     */
    private static boolean isCountryDstNotState(Context context, String countryCode,
                                                Calendar localCalendar) throws ParseException {

        List<CountryDst> countryDstList = getCountryDstList(context, countryCode);

        boolean isDst = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_SOURCE);

        String startDate;
        String endDate;
        Date startDates;
        Date endDates;
        Date mdate = localCalendar.getTime();

        if (countryDstList.size() > 0) {
            for (CountryDst countryDst : countryDstList) {

                String start = countryDst.getDstCountryStart();
                String end = countryDst.getDstCountryEnd();

                // Rows whose start or end is blank are skipped. Non-blank stamps must hold at
                // least 14 characters after trimming or substring throws.
                if (!start.equalsIgnoreCase("") && !end.equalsIgnoreCase("")) {
                    //start
                    String sYear = countryDst.getDstCountryStart().trim().substring(0, 4);
                    String sMonth = countryDst.getDstCountryStart().trim().substring(4, 6);
                    String sDay = countryDst.getDstCountryStart().trim().substring(6, 8);

                    String sHour = countryDst.getDstCountryStart().trim().substring(8, 10);
                    String sMinute = countryDst.getDstCountryStart().trim().substring(10, 12);
                    String sSecond = countryDst.getDstCountryStart().trim().substring(12, 14);

                    // Resource stamps are laid out as YYYYMMDDhhmmss and are reordered into
                    // DDMMYYYYhhmm to match DATE_FORMAT_SOURCE, so the seconds take no part in the
                    // comparison.
                    startDate = sDay + sMonth + sYear + sHour + sMinute;
                    //end
                    String eYear = countryDst.getDstCountryEnd().trim().substring(0, 4);
                    String eMonth = countryDst.getDstCountryEnd().trim().substring(4, 6);
                    String eDay = countryDst.getDstCountryEnd().trim().substring(6, 8);

                    String eHour = countryDst.getDstCountryEnd().trim().substring(8, 10);
                    String eMinute = countryDst.getDstCountryEnd().trim().substring(10, 12);
                    String eSecond = countryDst.getDstCountryEnd().trim().substring(12, 14);

                    endDate = eDay + eMonth + eYear + eHour + eMinute;

                    // SimpleDateFormat parses in the JVM default time zone, so both stamps are
                    // instants taken as wall-clock times in that zone.
                    startDates = simpleDateFormat.parse(startDate);
                    endDates = simpleDateFormat.parse(endDate);


                    // A normal window is inclusive on both ends: the moment is in DST when start
                    // <= moment <= end.
                    if (endDates.after(startDates)) {

                        isDst = (mdate.after(startDates) || mdate.equals(startDates)) && (mdate.before(endDates) || mdate.equals(endDates));

                    } else {
                        // An end that is not after the start means the window wraps past the year
                        // boundary, so DST holds everywhere except the inclusive gap from end to
                        // start.
                        if ((mdate.after(endDates) || mdate.equals(endDates))
                                && (mdate.before(startDates) || mdate.equals(startDates))) {
                            isDst = false;
                        } else {
                            isDst = true;
                        }
                    }

                }
            }
        }

        return isDst;
    }

    /**
     * Integer division truncates toward zero: +19800000 ms gives 5, and -12600000 ms gives -3.
     */
    private static int getLocalGmtOffsettingHours(Calendar localCalendar) {
        int ms = getLocalGmtOffsettingMilliseconds(localCalendar);
        return (ms / 1000) / 60 / 60;
    }

    private static int getThaiGmtOffsettingMinutes(Calendar localCalendar) {
        int ms = getLocalGmtOffsettingMilliseconds(localCalendar);
        // The remainder keeps the sign of the offset: +19800000 ms gives 330 % 60 = 30 minutes,
        // and -12600000 ms gives -210 % 60 = -30.
        return (ms / 1000) / 60 % 60;
    }

    /**
     * Whether DST applies is taken for the calendar's own time.
     */
    private static int getLocalGmtOffsettingMilliseconds(Calendar localCalendar) {
        TimeZone timeZone = localCalendar.getTimeZone();
        int millisecondsFromGmt = timeZone.getRawOffset();
        // The DST savings are added only when the calendar's own instant falls inside DST for its
        // zone, so the same zone can yield different offsets at different times of year.
        if (timeZone.inDaylightTime(localCalendar.getTime())) {
            millisecondsFromGmt += timeZone.getDSTSavings(); // time in DST
        }
        return millisecondsFromGmt;
    }

    /**
     * An empty state selects the country-level GMT and anything else selects the state GMT. Both
     * lookups return -1 when no row matches, and that -1 then flows on into the DST adjustment
     * like a real offset.
     */
    private static double getForeignOffset(Context context, String countryCode, String state) {
        if (state.equals("")) {
            return getGmt(context, countryCode);
        } else {
            return getStateGmt(context, countryCode, state);
        }
    }

    /**
     * Resolves the state name to its state code, then finds the first DST row carrying that code
     * and returns the window result for that row alone. A matching row with a blank start or end
     * gives false, and no matching row gives false.
     */
    private static boolean isCountryDstHaveState(Context context, String countryCode,
                                                 Calendar localCalendar, String state) throws ParseException {

        List<CountryStateDst> countryStateDstList = getCountryStateDst(context, countryCode);

        String stateCode = getStateCodeByStateName(context, countryCode, state);

        boolean isDst = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_SOURCE);

        String startDate;
        String endDate;
        Date startDates;
        Date endDates;
        Date mdate = localCalendar.getTime();

        if (countryStateDstList.size() > 0) {
            for (CountryStateDst sDst : countryStateDstList) {

                String start = sDst.getDstStart();
                String end = sDst.getDstEnd();

                // Row codes are compared exactly, while the name-to-code lookup before it ignores
                // case.
                if (stateCode.equals(sDst.getDstStateCode())) {

                    if (!start.equalsIgnoreCase("") && !end.equalsIgnoreCase("")) {
                        //start
                        String sYear = sDst.getDstStart().trim().substring(0, 4);
                        String sMonth = sDst.getDstStart().trim().substring(4, 6);
                        String sDay = sDst.getDstStart().trim().substring(6, 8);

                        String sHour = sDst.getDstStart().trim().substring(8, 10);
                        String sMinute = sDst.getDstStart().trim().substring(10, 12);
                        String sSecond = sDst.getDstStart().trim().substring(12, 14);

                        startDate = sDay + sMonth + sYear + sHour + sMinute;
                        //end
                        String eYear = sDst.getDstEnd().trim().substring(0, 4);
                        String eMonth = sDst.getDstEnd().trim().substring(4, 6);
                        String eDay = sDst.getDstEnd().trim().substring(6, 8);

                        String eHour = sDst.getDstEnd().trim().substring(8, 10);
                        String eMinute = sDst.getDstEnd().trim().substring(10, 12);
                        String eSecond = sDst.getDstEnd().trim().substring(12, 14);

                        endDate = eDay + eMonth + eYear + eHour + eMinute;

                        startDates = simpleDateFormat.parse(startDate);
                        endDates = simpleDateFormat.parse(endDate);
                        Calendar ss = Calendar.getInstance();


                        if (endDates.after(startDates)) {

                            if ((mdate.after(startDates) || mdate.equals(startDates)) && (mdate.before(endDates) || mdate.equals(endDates))) {
                                isDst = true;

                            }

                        } else {
                            if ((mdate.after(endDates) || mdate.equals(endDates))
                                    && (mdate.before(startDates) || mdate.equals(startDates))) {
                                isDst = false;
                            } else {
                                isDst = true;
                            }
                        }


                        // The method returns as soon as the first row for the state has been
                        // checked, so any later rows with the same code are ignored.
                        return isDst;

                    } else {
                        return false;
                    }
                }

            }
        }

        return false;
    }


    /**
     * Returns state names in the same order as getCountryStateList, which follows the order of the
     * resource arrays.
     */
    public static List<String> getCountryStateNameList(Context context, String countryCode) {
        List<CountryState> countryStateList = getCountryStateList(context, countryCode);
        List<String> countryStateNameList = new ArrayList<>();
        for (int i = 0; i < countryStateList.size(); i++) {
            countryStateNameList.add(countryStateList.get(i).getStateName());
        }
        return countryStateNameList;
    }

    /**
     * True only for the countries getStateCode maps to a non-empty code, meaning only for those
     * does the user need to choose a state.
     */
    public static boolean showStatePicker(String countryCode) {
        String stateCode = getStateCode(countryCode);
        return !stateCode.equals("");
    }

    /**
     * Builds CountryState rows from five parallel resource arrays indexed by the state-code array,
     * keeping only the rows that belong to the given country.
     */
    public static List<CountryState> getCountryStateList(Context context, String countryCode) {

        List<CountryState> countryStateList = new ArrayList<>();

        String stateCodeArr[] = context.getResources().getStringArray(R.array.roaming_STATE_CODE);
        String stateCountryCodeArr[] = context.getResources().getStringArray(R.array.roaming_STATE_COUNTRY_CODE);
        String stateNameArr[] = context.getResources().getStringArray(R.array.roaming_STATE_NAME);
        String stateValueArr[] = context.getResources().getStringArray(R.array.roaming_STATE_VALUES);
        String stateGmtArr[] = context.getResources().getStringArray(R.array.roaming_STATE_GMT_TIME);

        for (int i = 0; i < stateCodeArr.length; i++) {

            CountryState countryState = new CountryState();

            String stateCode = "";

            if (!stateCode.equals("")) {

                if (stateCode.equalsIgnoreCase(stateCodeArr[i])) {

                    countryState.setStateCode(stateCodeArr[i]);
                    countryState.setStateCountryCode(stateCountryCodeArr[i]);
                    countryState.setStateName(stateNameArr[i]);
                    countryState.setStateValue(stateValueArr[i]);
                    countryState.setStateGmt(stateGmtArr[i]);

                    countryStateList.add(countryState);

                }

            } else {

                // Matching ignores case, and an empty country code only matches rows whose country
                // code is also empty.
                if (countryCode.equalsIgnoreCase(stateCountryCodeArr[i])) {

                    countryState.setStateCode(stateCodeArr[i]);
                    countryState.setStateCountryCode(stateCountryCodeArr[i]);
                    countryState.setStateName(stateNameArr[i]);
                    countryState.setStateValue(stateValueArr[i]);
                    countryState.setStateGmt(stateGmtArr[i]);

                    countryStateList.add(countryState);

                }

            }
        }

        return countryStateList;
    }

    /**
     * Shifts a calendar from offset A to offset B by adding the hour difference and the minute
     * difference separately. Going from 5 h 30 min to 7 h 0 min adds +2 hours and -30 minutes, a
     * net +1 h 30 min.
     */
    private static Calendar convertAtoB(Calendar calendar,
                                        int hourA,
                                        int minuteA,
                                        int hourB,
                                        int minuteB) {

        Calendar local = DateUtils.convertToLocalCalendar(calendar);

        local.add(Calendar.HOUR_OF_DAY, hourB - hourA);
        local.add(Calendar.MINUTE, minuteB - minuteA);

        return local;
    }

    /**
     * Converts from the device offset to a fixed target of 7 hours 0 minutes.
     */
    public static Calendar convertLocalToThai(Calendar calendar, TimeZoneOffset tz) {
        return convertAtoB(calendar,
                tz.getLocalHour(),
                tz.getLocalMinute(),
                7,
                0);
    }

    /**
     * Converts from the foreign offset to the same fixed 7 hours 0 minutes target.
     */
    public static Calendar convertForeignToThai(Calendar calendar, TimeZoneOffset tz) {
        return convertAtoB(calendar,
                tz.getForeignHour(),
                tz.getForeignMinute(),
                7,
                0);
    }

    /**
     * @param isSend   การส่ง ให้ GMT ในเครื่องเป็นตัวสอง
     *                 การรับ ให้ฝั่งต่างประเทศเป็นตัวสอง
     */
    public static Calendar convertForeignToLocal(Calendar calendar,
                                                 TimeZoneOffset tz,
                                                 boolean isSend) {

        int h1 = tz.getForeignHour();
        int m1 = tz.getForeignMinute();
        int h2 = tz.getLocalHour();
        int m2 = tz.getLocalMinute();

        // Sending shifts from the foreign offset to the local one and receiving shifts the other
        // way. With foreign -5 and local 7, sending adds 12 hours while receiving subtracts 12.
        if (!isSend) {
            h1 = tz.getLocalHour();
            m1 = tz.getLocalMinute();
            h2 = tz.getForeignHour();
            m2 = tz.getForeignMinute();
        }

        return convertAtoB(calendar, h1, m1, h2, m2);
    }

    /**
     * Returns the code of the state whose name matches case-insensitively, or an empty string when
     * none matches.
     */
    public static String getStateCodeByStateName(Context context, String countryCode, String state) {

        List<CountryState> countryStateList = getCountryStateList(context, countryCode);
        String stateCode = "";

        for (CountryState countryState : countryStateList) {

            // The loop does not break, so if several rows share a name the last one wins.
            stateCode = (state.equalsIgnoreCase(countryState.getStateName())) ? countryState.getStateCode() : stateCode;
        }

        return stateCode;
    }

    /**
     * Parses the GMT value of the first country whose code matches exactly; a value that is not a
     * number throws NumberFormatException from Double.valueOf.
     */
    private static double getGmt(Context context, String countryCode) {

        List<String> gmtTime = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.roaming_GMT_TIME)));
        List<String> gmtCountry = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.roaming_GMT_COUNTRY)));

        for (int i = 0; i < gmtCountry.size(); i++) {

            boolean res = gmtCountry.get(i).equals(countryCode);

            if (res) {
                return Double.valueOf(gmtTime.get(i));
            }

        }
        // -1 stands for an unknown country, but it cannot be told apart from a real offset of -1.
        return -1;
    }

    /**
     * Matches the state name exactly, so case must agree with the resources, whereas
     * getStateCodeByStateName ignores case.
     */
    private static double getStateGmt(Context context, String countryCode, String state) {

        List<CountryState> tmp = new ArrayList<>(getCountryStateList(context, countryCode));

        for (int i = 0; i < tmp.size(); i++) {

            CountryState sst = tmp.get(i);

            if (sst.getStateName().equals(state)) {
                return Double.valueOf(sst.getStateGmt());
            }
        }
        return -1;
    }

    /**
     * Maps the countries that are split into states to a state code, and returns an empty string
     * for every other country. Callers only test whether the result is empty, except
     * getCountryStateDst, which uses that same test to choose its filtering.
     */
    private static String getStateCode(String countryCode) {
        String stateCode;
        switch (countryCode) {
            case "97":
                stateCode = "42";
                break;

            case "36":
                stateCode = "92";
                break;

            case "3":
                stateCode = "67";
                break;

            case "14":
                stateCode = "84";
                break;

            default:
                stateCode = "";
                break;
        }
        return stateCode;
    }

}
