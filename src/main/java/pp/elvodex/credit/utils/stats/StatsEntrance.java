/*
 * Entry codes sent with statistics reports, kept as string constants so callers pass them without
 * conversion. The sequence skips some numbers, and 100010, 100011 and 100021 are six digits long.
 */
package pp.elvodex.credit.utils.stats;

/**
 * 统计上报的入口编码
 */
public class StatsEntrance {
    public static final String CODE_10000 = "10000";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10008 = "10008";
    public static final String CODE_100010 = "100010";
    public static final String CODE_100011 = "100011";
    public static final String CODE_100021 = "100021";
}
