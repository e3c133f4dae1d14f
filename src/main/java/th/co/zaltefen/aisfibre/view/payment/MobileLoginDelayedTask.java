package th.co.zaltefen.aisfibre.view.payment;

/**
 * Reloads the bill after the active id was switched.
 */
class MobileLoginDelayedTask implements Runnable {
    private final PaymentCustomerInfoFragment fragment;

    MobileLoginDelayedTask(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.callService();
        }
    }
}
