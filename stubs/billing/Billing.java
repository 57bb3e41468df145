// Stand-in for Google Play Billing in this project (no store here): a purchase answers unpaid
// (cancelled) unless a test's own call to setPaidForTest made it answer paid.
package billing;

public final class Billing {
    private static boolean paid;

    /** Test-only: later purchases answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Asks to buy productId; true when paid, false when the purchase failed or was cancelled. */
    public static boolean purchase(String productId) {
        return paid;
    }
}
