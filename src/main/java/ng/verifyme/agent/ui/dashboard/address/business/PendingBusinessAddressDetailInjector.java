/*
 * Component-side entry point that fills PendingBusinessAddressDetailFragment's injected fields.
 */
package ng.verifyme.agent.ui.dashboard.address.business;

public interface PendingBusinessAddressDetailInjector{
    void inject(PendingBusinessAddressDetailFragment e);
}
