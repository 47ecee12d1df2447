package ng.verifyme.agent;

/**
 * Declares one hook through which a VmnJourneyService instance receives its dependencies.
 */
public interface JourneyServiceInjector {
    void inject(VmnJourneyService service);
}
