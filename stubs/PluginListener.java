// Stand-in for hMod's PluginListener: a plug-in overrides the hooks it registered for.
public class PluginListener
{
    public enum Priority { MEDIUM }

    /** Returns true when the command was taken. */
    public boolean onCommand(Player player, String[] split) {
        return false;
    }
}
