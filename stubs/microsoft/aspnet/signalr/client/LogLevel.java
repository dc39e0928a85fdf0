// Stand-in of the ASP.NET SignalR Java client: the levels a Logger is given.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}
