package contactus;

import ng.verifyme.agent.ui.more.contact.ContactUsFragment;

/**
 * ContactUsFragmentBase.inject obtains this by casting the fragment component.
 */
public interface ContactUsInjector {
  void inject(ContactUsFragment contactUsFragment);
}
