// Stand-in of the ASP.NET SignalR Java client: the states of a connection.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnected
}
