import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for hMod's etc: the server's registry of commands, its loader and the server itself.
public class etc
{
    private static etc instance = new etc();
    private static PluginLoader loader = new PluginLoader();
    private static Server server = new Server();

    /** Each registered command with its description, in the order they were added. */
    Map<String, String> commands = new LinkedHashMap<String, String>();

    public static etc getInstance() {
        return instance;
    }

    public static PluginLoader getLoader() {
        return loader;
    }

    public static Server getServer() {
        return server;
    }

    public void addCommand(String command, String description) {
        commands.put(command, description);
    }
}
