/*
 * HiltMapFragment.inject() casts its component to this, calling it on first attach.
 */
package ng.verifyme.agent.ui.map;

public interface MapFragmentInjector {
    void inject(MapFragment context);
}
