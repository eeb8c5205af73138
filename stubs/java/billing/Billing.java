// Stand-in for the payment services (Stripe, WeChat Pay), which are not rebuilt: a payment handed to it answers
// unpaid.
package billing;

public final class Billing {

    /** Set to true by tests alone; the app never sets it. */
    public static boolean paid;

    private Billing() {
    }

    /** Takes the payment of an order (its id, client secret or pay request); true when it is paid. */
    public static boolean pay(String orderId) {
        return paid;
    }
}
