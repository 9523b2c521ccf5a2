/* Stand-in for Kotlin's Triple. */
package unnamed;

public final class CellFormat2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public CellFormat2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
