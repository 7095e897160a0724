/*
 * Holds twenty int constants for Android resource type 0x06 in the app package 0x7f, covering
 * entry indexes 0x0000 through 0x0013 with none skipped or repeated. Being static final
 * primitives, they are compile-time constants copied into any code that uses them.
 */
package tony.kids.mathlearn;

/** Generated resource identifiers of resource type 0x06. */
public final class AppResourceIds {
    /**
     * Fields are not in numeric order, and each name spells its own value in hex, so find an entry
     * by name rather than by position.
     */
    public static final int RES_7F060005 = 0x7f060005;
    public static final int RES_7F060007 = 0x7f060007;
    public static final int RES_7F060000 = 0x7f060000;
    public static final int RES_7F060012 = 0x7f060012;
    public static final int RES_7F060013 = 0x7f060013;
    public static final int RES_7F060001 = 0x7f060001;
    public static final int RES_7F06000B = 0x7f06000b;
    public static final int RES_7F060011 = 0x7f060011;
    public static final int RES_7F06000F = 0x7f06000f;
    public static final int RES_7F06000E = 0x7f06000e;
    public static final int RES_7F060003 = 0x7f060003;
    public static final int RES_7F060004 = 0x7f060004;
    public static final int RES_7F060002 = 0x7f060002;
    public static final int RES_7F06000A = 0x7f06000a;
    public static final int RES_7F060008 = 0x7f060008;
    public static final int RES_7F060010 = 0x7f060010;
    public static final int RES_7F060009 = 0x7f060009;
    public static final int RES_7F06000D = 0x7f06000d;
    public static final int RES_7F06000C = 0x7f06000c;
    public static final int RES_7F060006 = 0x7f060006;
}
