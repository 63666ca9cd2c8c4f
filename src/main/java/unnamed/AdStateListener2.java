package unnamed;

/**
 * Receives an ad instance together with a state flag.
 */
public interface AdStateListener2 {

    /**
     * A single method, so implementations can be lambdas.
     */
    void onStateChanged(AdInstance ad, boolean visible);
}
