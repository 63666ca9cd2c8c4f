package unnamed;

/**
 * The value LicenseResultListenerStub's integrity check compares: mix(code, 4) / 4 gives the code
 * back.
 */
final class LicenseCheck {
    static int mix(int value, int factor) {
        return value * factor;
    }
}
