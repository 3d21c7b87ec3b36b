import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

// Plays the server's part: starts the plug-in, puts one player on the server and reads that player's commands.
// Arguments fill the player's inventory from slot 0, one id:amount each, e.g. 278:1 264:5.
public class Console
{
    public static void main(String[] args) throws Exception {
        Repair plugin = new Repair();
        plugin.initialize();
        plugin.enable();

        Player player = new Player();
        for (int slot = 0; slot < args.length; slot++) {
            String[] item = args[slot].split(":");
            player.getInventory().setSlot(Integer.parseInt(item[0]), Integer.parseInt(item[1]), slot);
        }
        etc.getServer().getPlayerList().add(player);
        player.getInventory().update();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] split = line.split(" ");
            if (etc.getLoader().callCommand(player, split)) {
                continue;
            }
            if (split[0].equalsIgnoreCase("/help")) {
                for (Map.Entry<String, String> command : etc.getInstance().commands.entrySet()) {
                    player.sendMessage(command.getKey() + command.getValue());
                }
            } else {
                player.sendMessage("Unknown command.");
            }
        }
        plugin.disable();
    }
}
