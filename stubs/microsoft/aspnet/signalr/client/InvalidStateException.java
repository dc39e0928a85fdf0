// Stand-in of the ASP.NET SignalR Java client: thrown when a connection is used in a state that
// does not allow the call (a proxy made after start, an invoke on a closed connection).
package microsoft.aspnet.signalr.client;

public class InvalidStateException extends RuntimeException {
    public InvalidStateException(ConnectionState state) {
        super("The operation is not allowed in the '" + state + "' state");
    }
}
