import java.util.ArrayList;
import java.util.List;

// Stand-in for hMod's PluginLoader: keeps the listeners registered for COMMAND and hands commands to them.
public class PluginLoader
{
    public enum Hook { COMMAND }

    private List<PluginListener> commandListeners = new ArrayList<PluginListener>();

    public void addListener(Hook hook, PluginListener listener, Plugin plugin, PluginListener.Priority priority) {
        commandListeners.add(listener);
    }

    /** Hands the command, split on spaces, to each listener in turn; true once one takes it. */
    public boolean callCommand(Player player, String[] split) {
        for (PluginListener listener : commandListeners) {
            if (listener.onCommand(player, split)) {
                return true;
            }
        }
        return false;
    }
}
