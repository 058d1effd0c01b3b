package com.jaldevik.clienthousekeeping.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 时间段与对应编号的映射
 */
public final class TimeSlotCodes
{
    
    /**
     * Maps "HHMM" start times in half-hour steps to codes counting down from 25 at "800" to 3 at
     * "1900"; a time outside that range has no entry.
     */
    public static Map<String, Integer> timeSlotMap = new HashMap<String, Integer>();
    
    static
    {
        timeSlotMap.put("800", 25);
        timeSlotMap.put("830", 24);
        timeSlotMap.put("900", 23);
        timeSlotMap.put("930", 22);
        timeSlotMap.put("1000", 21);
        timeSlotMap.put("1030", 20);
        timeSlotMap.put("1100", 19);
        timeSlotMap.put("1130", 18);
        timeSlotMap.put("1200", 17);
        timeSlotMap.put("1230", 16);
        timeSlotMap.put("1300", 15);
        timeSlotMap.put("1330", 14);
        timeSlotMap.put("1400", 13);
        timeSlotMap.put("1430", 12);
        timeSlotMap.put("1500", 11);
        timeSlotMap.put("1530", 10);
        timeSlotMap.put("1600", 9);
        timeSlotMap.put("1630", 8);
        timeSlotMap.put("1700", 7);
        timeSlotMap.put("1730", 6);
        timeSlotMap.put("1800", 5);
        timeSlotMap.put("1830", 4);
        timeSlotMap.put("1900", 3);
    }
    
    /**
     * Always returns a 25-slot array; position i holds the code for slots[i], or null if unknown.
     * Input beyond 25 entries is dropped, e.g. {"800","930"} gives [25, 22, null, ...].
     */
    public static Integer[] mapTimeSlots(String[] slots)
    {
        Integer[] array = new Integer[25];
        if (slots == null || slots.length == 0)
        {
            return array;
        }
        for (int i = 0, size = Math.min(array.length, slots.length); i < size; i++)
        {
            if(TimeSlotCodes.timeSlotMap.containsKey(slots[i]))
            {
                array[i] = TimeSlotCodes.timeSlotMap.get(slots[i]);
            }
        }
        return array;
    }
    
}
