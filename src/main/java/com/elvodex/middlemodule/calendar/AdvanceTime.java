package com.elvodex.middlemodule.calendar;

/**
 * 提前提醒时间
 */
public class AdvanceTime {
    /**
     * 五分钟
     */
    public static final int fiveMinutes = 5;
    /**
     * 十五分钟
     */
    public static final int fifteenMinutes = 15;
    /**
     * 三十分钟
     */
    public static final int thirtyMinutes = 30;
    /**
     * 一小时
     */
    public static final int oneHour = 60;
    /**
     * 两小时
     */
    public static final int twoHours = 120;
    /**
     * 一天
     */
    public static final int oneDay = 1440;
    /**
     * 两天
     */
    public static final int twoDays = 2880;
    /**
     * 一周
     */
    public static final int oneWeek = 10080;
}
