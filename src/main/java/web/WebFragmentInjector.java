package web;

import ng.verifyme.agent.ui.more.web.WebFragment;

/**
 * WebFragmentBase.inject obtains this by casting the fragment component.
 */
public interface WebFragmentInjector {
  void inject(WebFragment webFragment);
}
