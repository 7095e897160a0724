package tony.kids.mathlearn;

/** Generated resource identifiers of resource type 0x07. */
public final class ExtraResourceIds {
    /**
     * Same layout as the type 0x06 ids: entries 0 and 1 of type 0x07.
     */
    public static final int RES_7F070000 = 0x7f070000;
    public static final int RES_7F070001 = 0x7f070001;
}
