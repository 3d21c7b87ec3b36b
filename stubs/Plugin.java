// Stand-in for hMod's Plugin: the base class of a plug-in, which the server initializes, enables and disables.
public abstract class Plugin
{
    public abstract void enable();

    public abstract void disable();

    public abstract void initialize();
}
