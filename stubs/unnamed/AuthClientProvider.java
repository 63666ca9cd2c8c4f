/*
 * Stand-in for the sign-in service's connection (the sign-in service can't be had here): hands out
 * the remote sign-in API.
 */
package unnamed;

public interface AuthClientProvider {
    AuthApi getApi();
}
