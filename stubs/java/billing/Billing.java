// Stand-in for the payment services (Stripe, WeChat Pay), which are not rebuilt: a payment handed to it answers
// unpaid.
package billing;

import java.util.function.Consumer;

public final class Billing {

    /** Set to true by tests alone; the app never sets it. */
    public static boolean paid;

    /** The shop's server, told of a paid payment as the payment services tell it; the backend replacement sets it. */
    public static Consumer<String> server;

    private Billing() {
    }

    /** Takes the payment of an order (its id, client secret or pay request); true when it is paid. */
    public static boolean pay(String orderId) {
        if (paid && server != null) {
            server.accept(orderId);
        }
        return paid;
    }
}
