// Stand-in of the ASP.NET SignalR Java client: where a connection writes its log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
