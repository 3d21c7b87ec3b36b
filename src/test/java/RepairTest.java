/*
 * Tests the Repair plug-in against the stub server. Each test seeds the player's inventory, sends
 * a command through the loader and then checks slots or the captured standard output. The plug-in
 * is started once for the class, and before each test System.out is redirected to a buffer and the
 * shared server's player list is reset to this test's player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RepairTest
{
    /**
     * Static, so startPlugin initializes and enables it only once, and the listener it registers
     * stays in the static loader for every test.
     */
    private static Repair plugin = new Repair();
    private PrintStream standardOut = System.out;
    private ByteArrayOutputStream shown = new ByteArrayOutputStream();
    /**
     * JUnit makes a new instance for each test, so every test gets an empty player and an empty
     * output buffer.
     */
    private Player player = new Player();

    @BeforeClass
    public static void startPlugin() {
        plugin.initialize();
        plugin.enable();
    }

    @Before
    public void joinPlayer() {
        // Autoflush makes each println from Player.sendMessage reach the buffer before the
        // assertions read it.
        System.setOut(new PrintStream(shown, true));
        // The server's player list is static and outlives tests, so it is cleared here to keep
        // broadcast counts exact.
        etc.getServer().getPlayerList().clear();
        etc.getServer().getPlayerList().add(player);
    }

    @After
    public void restoreOut() {
        System.setOut(standardOut);
    }

    /** Fills the player's inventory from slot 0 with id, amount pairs. */
    private void fill(int... items) {
        for (int i = 0; i < items.length; i += 2) {
            // The pair index becomes the slot: fill(278, 1, 264, 5) puts 278x1 in slot 0, which is
            // the held slot, and 264x5 in slot 1.
            player.getInventory().setSlot(items[i], items[i + 1], i / 2);
        }
    }

    private boolean type(String command) {
        return etc.getLoader().callCommand(player, command.split(" "));
    }

    private void assertSlot(int slot, int itemId, int amount) {
        Item item = player.getInventory().getItemFromSlot(slot);
        assertEquals(itemId, item.getItemId());
        assertEquals(amount, item.getAmount());
    }

    @Test
    public void repairTakesOneUnitAndRenewsTheTool() {
        fill(278, 1, 264, 5);
        Item worn = player.getInventory().getItemFromSlot(0);
        assertTrue(type("/repair"));
        // This checks that repair put a new Item in the slot rather than leaving the old one.
        assertNotSame(worn, player.getInventory().getItemFromSlot(0));
        assertSlot(0, 278, 1);
        assertSlot(1, 264, 4);
    }

    @Test
    public void repairWithTheLastUnitEmptiesItsSlot() {
        fill(270, 1, 5, 1);
        type("/repair");
        assertSlot(0, 270, 1);
        assertNull(player.getInventory().getItemFromSlot(1));
    }

    @Test
    public void irreparableItemIsRefused() {
        fill(259, 1, 265, 3);
        type("/repair");
        // %n matches the line separator that println appends.
        assertEquals(String.format(" [Repair] The item you are holding is irreparable.%n"), shown.toString());
        assertSlot(1, 265, 3);
    }

    @Test
    public void missingMaterialIsNamed() {
        fill(278, 1, 265, 3);
        type("/repair");
        assertEquals(String.format(" [Repair] You are missing the diamond required to repair this.%n"), shown.toString());
        assertSlot(1, 265, 3);
    }

    @Test
    public void otherCommandsAreNotTaken() {
        assertFalse(type("/help"));
    }

    @Test
    public void enableRegistersTheCommand() {
        assertEquals(" - repair your tools/armor!", etc.getInstance().commands.get("/repair"));
    }

    @Test
    public void broadcastReachesEveryPlayer() {
        etc.getServer().getPlayerList().add(new Player());
        // Listener is an inner class, so it needs the outer plugin instance to be created.
        plugin.new Listener(plugin).broadcast("hello");
        // Two players are on the server and each prints the message, giving two lines.
        assertEquals(String.format("hello%nhello%n"), shown.toString());
    }

    @Test
    public void materialRulesCoverTheIronShovelIronSwordDiamondBootsAndGoldArmour() {
        Repair.Listener listener = plugin.new Listener(plugin);
        assertTrue(listener.canRepair(256));
        assertTrue(listener.canRepair(315));
        assertTrue(listener.canRepair(317));
        assertEquals("iron", listener.getItemBase(267));
        assertEquals(265, listener.getItemBaseId(267));
        assertEquals("diamond", listener.getItemBase(313));
        assertEquals(264, listener.getItemBaseId(313));
    }
}
