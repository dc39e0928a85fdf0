/*
 * Holds one connection's URL, token, hub name and logging flag; the flag is on only for the string
 * "true", in any letter case.
 */
package signalr;

public class ConnectionConfig {
    public String url;
    public String token;
    public String hubName;
    public boolean logEnabled;

    public ConnectionConfig(String url, String token, String hubName, String logEnabled){
        this.url = url;
        this.token = token;
        this.hubName = hubName;
        this.logEnabled = logEnabled != null && logEnabled.equalsIgnoreCase("true");
    }
}
