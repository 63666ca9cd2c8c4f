/*
 * Runs the two server-auth operations off the calling thread. Each public method wraps its
 * arguments in a task and submits it to the given executor; the task then calls the AuthApi from
 * the provider and reports through the callback. Both methods return at once without waiting for a
 * result.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;

class ServerAuthClient extends AuthClientBase {
    private final AuthClientProvider client;
    private final ExecutorService executor;
    public ServerAuthClient(AuthClientProvider provider, ExecutorService executorService) {
        this.client = provider;
        this.executor= executorService;
    }

    final AuthApi getClient() {
        return this.client.getApi();
    }

    @Override
    public void uploadServerAuthCode(String accountName, String authCode, AuthResultCallback callback) {
        this.executor.submit(new UploadAuthCodeTask(this, accountName, authCode, callback));
    }

    @Override
    public void checkServerAuthorization(String accountName, List scopes, AuthResultCallback callback) {
        this.executor.submit(new CheckServerAuthTask(this, scopes, accountName, callback));
    }
}
