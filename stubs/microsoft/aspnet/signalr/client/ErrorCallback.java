// Stand-in of the ASP.NET SignalR Java client: the callback a SignalRFuture runs when it fails.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
